// Stands for AppCompat's ToolbarActionBar: a toolbar acting as the action bar with the given title;
// the delegate's invalidateOptionsMenu() installs it on the activity (android.app.Activity.setActionBar).
package androidx.appcompat.app;

import android.widget.Toolbar;

public class ToolbarActionBar extends ActionBar {
    public final Toolbar toolbar;
    public final CharSequence title;
    public final Object menuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatWindowCallback callback) {
        this.toolbar = toolbar;
        this.title = title;
        this.menuCallback = callback;
    }

    @Override
    public void show() {
        toolbar.setVisibility(android.view.View.VISIBLE);
    }
}
