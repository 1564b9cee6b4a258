// Stand-in for remote config's ConfigGetParameterHandler: activatedConfigs = active values, defaultConfigs = defaults;
// getString(container, key) reads one, callListeners(key, configs) tells the listeners an active value was used,
// logParameterValueDoesNotExist(key, type) logs a missing value.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.HashMap;

public final class ConfigGetParameterHandler {
    public ConfigContainer activatedConfigs = new ConfigContainer(new HashMap<>());
    public final ConfigContainer defaultConfigs = new ConfigContainer(new HashMap<>());

    public static String getString(ConfigContainer container, String key) {
        return container == null ? null : container.values.get(key);
    }

    /**
     * Does nothing here, unlike Firebase, which calls its registered listeners.
     */
    public void callListeners(String key, Object configs) {
    }

    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
