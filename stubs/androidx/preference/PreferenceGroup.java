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

    public boolean addPreference(Preference preference) {
        children.add(preference);
        if (manager != null) preference.onAttachedToHierarchy(manager);
        preference.groupAdapter = groupAdapter;
        if (groupAdapter != null) groupAdapter.onStructureChanged();
        return true;
    }

    /** This group or any preference below it with the key, else null. */
    public Preference findPreference(String searchKey) {
        // A null key throws NullPointerException here, while the library's findPreference throws
        // IllegalArgumentException for it.
        if (searchKey.equals(key)) return this;
        for (Preference child : children) {
            if (searchKey.equals(child.key)) return child;
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).findPreference(searchKey);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void onDetached() {
        for (Preference child : children) {
            child.groupAdapter = null;
            if (child instanceof PreferenceGroup) ((PreferenceGroup) child).onDetached();
        }
        groupAdapter = null;
    }

    @Override
    public void onAttachedToHierarchy(PrefManager prefManager) {
        super.onAttachedToHierarchy(prefManager);
        for (Preference child : children) child.onAttachedToHierarchy(prefManager);
    }
}
