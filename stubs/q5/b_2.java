// Stand-in for FirebaseRemoteConfig: e() loads the in-app defaults (R.xml.remote_config_defaults), a() = fetchAndActivate
// (the fetched values are those a caller put in `fetched`, none otherwise), b() = whether values were activated,
// c(key) = getLong (active value, else default, else 0); h is the getter over active and default values.
package q5;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class b_2 {
    /** The values a fetch returns (the server's side of the stand-in). */
    public static final Map<String, String> fetched = new HashMap<>();
    private final Context context;
    public final r5.f_2 h = new r5.f_2();
    private boolean activated;

    b_2(Context context) {
        this.context = context;
    }

    public synchronized void e() {
        if (!h.d.values.isEmpty()) {
            return;
        }
        try (XmlResourceParser parser = context.getResources().getXml(sanity.learnenglishwithaudiobooks.R.xml.remote_config_defaults)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    h.d.values.put(key, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Remote config defaults not readable", e);
        }
    }

    public synchronized void a() {
        h.c = new r5.b_2(new HashMap<>(fetched));
        activated = true;
    }

    public synchronized boolean b() {
        return activated;
    }

    public synchronized long c(String key) {
        String value = r5.f_2.b(h.c, key);
        if (value == null) {
            value = r5.f_2.b(h.d, key);
        }
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            r5.f_2.c(key, "Long");
            return 0L;
        }
    }
}
