// Stands for androidx.preference.Preference: key, title, summary, default value from the XML attributes; a row in the list; a click reaches H and, for a changing preference, G.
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

    public final Context C;
    /** Change listener. */
    public PreferenceClickHandler G;
    /** Click listener. */
    public PreferenceClickHandler H;
    /** Title. */
    public CharSequence J;
    /** Selectable. */
    public boolean S = true;
    /** Visible. */
    public boolean Y = true;
    /** The list this preference is shown in. */
    public PreferenceUpdater i0;
    public String key;
    public CharSequence summary;
    public PrefManager manager;
    public View rowView;

    public Preference(Context context, AttributeSet attrs) {
        C = context;
        if (attrs != null) {
            key = attrs.getAttributeValue(NS, "key");
            J = text(attrs, "title");
            summary = text(attrs, "summary");
        }
    }

    final CharSequence text(AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(NS, name, 0);
        return id != 0 ? C.getText(id) : attrs.getAttributeValue(NS, name);
    }

    /** notifyChanged: the row shows the new state. */
    public void h() {
        if (i0 != null) i0.onChanged(this);
    }

    /** setSummary. */
    public void v(CharSequence text) {
        summary = text;
        h();
    }

    /** onAttachedToHierarchy. */
    public void k(PrefManager prefManager) {
        manager = prefManager;
    }

    public void performClick() {
        if (!S) return;
        if (H != null) H.onPreferenceClicked(this);
    }

    /** Builds the row view: title and summary. */
    public View createRow() {
        LinearLayout box = new LinearLayout(C);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(32, 24, 32, 24);
        box.addView(new TextView(C));
        box.addView(new TextView(C));
        return box;
    }

    public void bindRow(View view) {
        LinearLayout box = (LinearLayout) view;
        ((TextView) box.getChildAt(0)).setText(J);
        TextView summaryView = (TextView) box.getChildAt(1);
        summaryView.setText(summary);
        summaryView.setVisibility(summary == null ? View.GONE : View.VISIBLE);
        view.setClickable(S);
        view.setOnClickListener(S ? v -> performClick() : null);
    }
}
