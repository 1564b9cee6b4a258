// Stands for androidx.preference's OnPreferenceClickListener and OnPreferenceChangeListener in one: the stand-in Preference calls it on a click and on a change.
package prefs;

import androidx.preference.Preference;

public interface PreferenceClickHandler {
    void onPreferenceClicked(Preference preference);
}
