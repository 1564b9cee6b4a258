// Stands for androidx.preference.PreferenceGroupAdapter: shows the visible preferences of a screen as rows of a list and keeps them up to date.
package preferences;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import app.tasks.PreferenceSync;

public class PreferenceUpdater {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PreferenceSync syncRunnable = new PreferenceSync(this);
    public final PreferenceGroup screen;
    public final LinearLayout list;

    public PreferenceUpdater(PreferenceGroup screen, LinearLayout list) {
        this.screen = screen;
        this.list = list;
        refresh();
    }

    /** Lays the rows out again from the tree (updatePreferences). */
    public void refresh() {
        list.removeAllViews();
        screen.groupAdapter = this;
        addRows(screen);
    }

    /**
     * Nothing is collapsed: every visible child gets a row, unlike androidx, which hides children
     * past a group's initial expanded count behind an expand button.
     */
    final void addRows(PreferenceGroup group) {
        for (Preference preference : group.children) {
            preference.groupAdapter = this;
            if (!preference.visible) continue;
            View row = preference.createRow();
            preference.bindRow(row);
            list.addView(row);
            preference.rowView = row;
            if (preference instanceof PreferenceGroup) addRows((PreferenceGroup) preference);
        }
    }

    /** A preference changed: its row shows it. */
    public void onChanged(Preference preference) {
        if (preference.rowView != null && preference.rowView.getParent() == list) preference.bindRow(preference.rowView);
    }

    /** A preference was added or removed: the rows are laid out again. */
    public void onStructureChanged() {
        handler.removeCallbacks(syncRunnable);
        handler.post(syncRunnable);
    }
}
