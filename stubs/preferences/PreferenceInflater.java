// Stands for androidx.preference.PreferenceInflater: builds the preference tree from a preferences XML (PreferenceScreen, PreferenceCategory, SwitchPreference, Preference).
package preferences;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import java.util.ArrayDeque;

import org.xmlpull.v1.XmlPullParser;

public class PreferenceInflater {
    public final Context context;
    public final PrefManager manager;

    public PreferenceInflater(Context context, PrefManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public PreferenceGroup inflate(XmlResourceParser parser) {
        ArrayDeque<PreferenceGroup> open = new ArrayDeque<>();
        PreferenceGroup root = null;
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().endsWith("PreferenceScreen") || parser.getName().endsWith("PreferenceCategory")) open.pop();
                    continue;
                }
                if (event != XmlPullParser.START_TAG) continue;
                Preference preference = create(parser.getName(), parser);
                if (open.isEmpty()) {
                    root = (PreferenceGroup) preference;
                } else {
                    open.peek().addPreference(preference);
                }
                if (preference instanceof PreferenceGroup) open.push((PreferenceGroup) preference);
            }
        } catch (Exception e) {
            throw new RuntimeException("Cannot inflate preferences", e);
        }
        return root;
    }

    final Preference create(String tag, AttributeSet attrs) {
        String name = tag.substring(tag.lastIndexOf('.') + 1);
        switch (name) {
            case "PreferenceScreen": return new PreferenceScreen(context, attrs);
            case "PreferenceCategory": return new PreferenceCategory(context, attrs);
            case "SwitchPreference":
            case "SwitchPreferenceCompat": return new SwitchPreference(context, attrs);
            case "Preference": return new Preference(context, attrs);
            // Any other tag throws here, unlike androidx, which can create any Preference subclass
            // it loads by name and also reads intent and extra tags.
            default: throw new IllegalArgumentException("Unknown preference " + tag);
        }
    }
}
