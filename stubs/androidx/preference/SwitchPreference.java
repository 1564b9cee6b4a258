// Stands for androidx.preference.SwitchPreference: a boolean kept in the preferences file under its key; a click flips it, calls the change listener, then saves it.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import preferences.PrefManager;

public class SwitchPreference extends Preference {
    public boolean defaultValue;
    public boolean checked;

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) defaultValue = attrs.getAttributeBooleanValue(NS, "defaultValue", false);
    }

    @Override
    public void onAttachedToHierarchy(PrefManager prefManager) {
        super.onAttachedToHierarchy(prefManager);
        if (key == null) return;
        if (prefManager.getSharedPreferences().contains(key)) {
            checked = prefManager.getSharedPreferences().getBoolean(key, defaultValue);
        } else {
            checked = defaultValue;
            persist();
        }
    }

    void persist() {
        if (manager == null || key == null) return;
        android.content.SharedPreferences.Editor editor = manager.getEditor().putBoolean(key, checked);
        if (!manager.noCommit) editor.apply();
    }

    @Override
    public void performClick() {
        if (!selectable) return;
        // The state flips before the change listener runs, and the listener cannot veto it; the
        // library asks the listener first and keeps the old state if it returns false.
        checked = !checked;
        if (onChangeListener != null) onChangeListener.onPreferenceClicked(this);
        persist();
        super.performClick();
        notifyChanged();
    }

    @Override
    public View createRow() {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        View text = super.createRow();
        line.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Switch toggle = new Switch(context);
        toggle.setClickable(false);
        toggle.setFocusable(false);
        line.addView(toggle);
        return line;
    }

    @Override
    public void bindRow(View view) {
        LinearLayout line = (LinearLayout) view;
        super.bindRow(line.getChildAt(0));
        ((Switch) line.getChildAt(1)).setChecked(checked);
        view.setOnClickListener(selectable ? v -> performClick() : null);
    }
}
