// Stands for Material's TabLayout.Tab (readable name; tablayout.LayoutTab is the same class): its position and
// text, shown in the tab's own view.
package tabs;

import android.widget.TextView;

public class TabItem {
    public int position = -1;
    public CharSequence text;
    public TextView view;

    public TabItem setText(CharSequence text) {
        this.text = text;
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public TabItem setText(int resId) {
        if (view == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        return setText(view.getResources().getText(resId));
    }
}
