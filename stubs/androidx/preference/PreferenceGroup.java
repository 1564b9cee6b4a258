// Stands for androidx.preference.PreferenceGroup: an ordered list of child preferences.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import preferences.PrefManager;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** addPreference. */
    public boolean y(Preference preference) {
        children.add(preference);
        if (manager != null) preference.k(manager);
        preference.i0 = i0;
        if (i0 != null) i0.onStructureChanged();
        return true;
    }

    /** findPreference: this group or any preference below it with the key, else null. */
    public Preference z(String searchKey) {
        if (searchKey.equals(key)) return this;
        for (Preference child : children) {
            if (searchKey.equals(child.key)) return child;
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).z(searchKey);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** onDetached. */
    public void n() {
        for (Preference child : children) {
            child.i0 = null;
            if (child instanceof PreferenceGroup) ((PreferenceGroup) child).n();
        }
        i0 = null;
    }

    @Override
    public void k(PrefManager prefManager) {
        super.k(prefManager);
        for (Preference child : children) child.k(prefManager);
    }
}
