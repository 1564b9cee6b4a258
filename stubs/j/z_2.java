// Stands for AppCompat's ToolbarActionBar: a toolbar acting as the action bar with the given title;
// the delegate's b() installs it on the activity (android.app.Activity.setActionBar).
package j;

import android.widget.Toolbar;

public class z_2 extends android.support.v4.media.session.b_2 {
    public final Toolbar toolbar;
    public final CharSequence title;
    public final Object d;

    public z_2(Toolbar toolbar, CharSequence title, WindowCallbackHolder callback) {
        this.toolbar = toolbar;
        this.title = title;
        this.d = callback;
    }

    @Override
    public void E() {
        toolbar.setVisibility(android.view.View.VISIBLE);
    }
}
