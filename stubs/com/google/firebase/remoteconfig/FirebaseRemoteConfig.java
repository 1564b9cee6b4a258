// Stands for Firebase remote config. getInstance(): nothing is fetched, so values are the in-app defaults read from
// the xml resource given to setDefaultsAsync (<entry><key/><value/></entry>). The one RemoteConfigComponent gives:
// loadDefaults() loads the in-app defaults (R.xml.remote_config_defaults), fetchAndActivate() activates the fetched
// values (those a caller put in `fetched`, none otherwise), isActivated() tells whether values were activated,
// getLong(key) gives the active value, else the default, else 0; getHandler reads active and default values.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import config.RemoteConfigSettings;

public final class FirebaseRemoteConfig {
    /** The values a fetch returns (the server's side of the stand-in). */
    public static final Map<String, String> fetched = new HashMap<>();
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Context context;
    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler();
    private boolean activated;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /**
     * A separate instance with no context here, unlike Firebase, where this is the component's
     * default instance.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(null);
        }
        return instance;
    }

    /**
     * Settings are ignored here; Firebase applies them.
     */
    public void setConfigSettingsAsync(RemoteConfigSettings settings) {
    }

    public synchronized void setDefaultsAsync(int xmlResource) {
        readDefaults(android.app.ActivityThread.currentApplication(), xmlResource, defaults);
    }

    /**
     * Reads only setDefaultsAsync defaults here; Firebase prefers activated values and also treats
     * 1, yes or on as true.
     */
    public synchronized boolean getBoolean(String key) {
        return Boolean.parseBoolean(defaults.get(key));
    }

    public synchronized void loadDefaults() {
        if (!getHandler.defaultConfigs.values.isEmpty()) {
            return;
        }
        readDefaults(context, sanity.learnenglishwithaudiobooks.R.xml.remote_config_defaults, getHandler.defaultConfigs.values);
    }

    /** Reads <entry><key/><value/></entry> pairs of an xml resource into the given map. */
    private static void readDefaults(Context context, int xmlResource, Map<String, String> into) {
        try (XmlResourceParser parser = context.getResources().getXml(xmlResource)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    into.put(key, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Remote config defaults not readable", e);
        }
    }

    public synchronized void fetchAndActivate() {
        getHandler.activatedConfigs = new ConfigContainer(new HashMap<>(fetched));
        activated = true;
    }

    public synchronized boolean isActivated() {
        return activated;
    }

    public synchronized long getLong(String key) {
        String value = ConfigGetParameterHandler.getString(getHandler.activatedConfigs, key);
        if (value == null) {
            value = ConfigGetParameterHandler.getString(getHandler.defaultConfigs, key);
        }
        // An unparsable active value gives 0 here; Firebase falls back to the default and logs
        // only when neither exists.
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "Long");
            return 0L;
        }
    }
}
