// Stands for androidx.preference.Preference: key, title, summary, default value from the XML attributes; a row in the list; a click reaches onClickListener and, for a changing preference, onChangeListener.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import preferences.PrefManager;
import preferences.PreferenceUpdater;
import prefs.PreferenceClickHandler;

public class Preference {
    static final String NS = "http://schemas.android.com/apk/res/android";

    public final Context context;
    public PreferenceClickHandler onChangeListener;
    public PreferenceClickHandler onClickListener;
    public CharSequence title;
    public boolean selectable = true;
    public boolean visible = true;
    /** The list this preference is shown in. */
    public PreferenceUpdater groupAdapter;
    public String key;
    public CharSequence summary;
    public PrefManager manager;
    public View rowView;

    /**
     * Only key, title and summary are read from the attributes, while the library's Preference
     * also reads defaultValue, enabled, icon and more.
     */
    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            key = attrs.getAttributeValue(NS, "key");
            title = text(attrs, "title");
            summary = text(attrs, "summary");
        }
    }

    final CharSequence text(AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(NS, name, 0);
        return id != 0 ? context.getText(id) : attrs.getAttributeValue(NS, name);
    }

    /** The row shows the new state. */
    public void notifyChanged() {
        if (groupAdapter != null) groupAdapter.onChanged(this);
    }

    public void setSummary(CharSequence text) {
        summary = text;
        notifyChanged();
    }

    public void onAttachedToHierarchy(PrefManager prefManager) {
        manager = prefManager;
    }

    public void performClick() {
        // Only selectable is checked, while the library also returns early for a disabled
        // preference and calls onClick before the click listener.
        if (!selectable) return;
        if (onClickListener != null) onClickListener.onPreferenceClicked(this);
    }

    /** Builds the row view: title and summary. */
    public View createRow() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(32, 24, 32, 24);
        box.addView(new TextView(context));
        box.addView(new TextView(context));
        return box;
    }

    public void bindRow(View view) {
        LinearLayout box = (LinearLayout) view;
        ((TextView) box.getChildAt(0)).setText(title);
        TextView summaryView = (TextView) box.getChildAt(1);
        summaryView.setText(summary);
        summaryView.setVisibility(summary == null ? View.GONE : View.VISIBLE);
        view.setClickable(selectable);
        view.setOnClickListener(selectable ? v -> performClick() : null);
    }
}
