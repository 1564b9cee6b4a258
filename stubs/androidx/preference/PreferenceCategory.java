// Stands for androidx.preference.PreferenceCategory: a titled section; its row is a header that is not clickable.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class PreferenceCategory extends PreferenceGroup {
    public PreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createRow() {
        TextView header = new TextView(context);
        header.setPadding(32, 32, 32, 8);
        return header;
    }

    @Override
    public void bindRow(View view) {
        ((TextView) view).setText(title);
    }
}
