// Stands for androidx.preference.PreferenceManager: the preferences file <package>_preferences, and while noCommit is set one shared editor for the writes.
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

public class PrefManager {
    public final Context context;
    public boolean noCommit;
    public SharedPreferences.Editor editor;
    public PreferenceScreen preferenceScreen;

    public PrefManager(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {
        if (!noCommit) return getSharedPreferences().edit();
        if (editor == null) editor = getSharedPreferences().edit();
        return editor;
    }
}
