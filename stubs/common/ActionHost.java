// Stands for Material's BaseTransientBottomBar: a bar shown at the bottom of the screen's content for a while;
// dispatch(event) dismisses it (event 1 = after its action).
package common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ActionHost {
    public final Context context;
    public final ViewGroup parent;
    public final FrameLayout view;
    public final int duration;
    public int dismissEvent = -1;
    private final Runnable timeout = () -> dispatch(2);

    public ActionHost(ViewGroup parent, View content, int duration) {
        this.parent = parent;
        this.context = parent.getContext();
        this.duration = duration;
        view = new FrameLayout(context);
        view.addView(content);
    }

    /** The screen's content view above the given view, where the bar is shown. */
    public static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout && current.getId() == android.R.id.content) {
                return (ViewGroup) current;
            }
            // Any ViewGroup becomes the fallback here and a CoordinatorLayout is not returned
            // first, whereas Material returns the first CoordinatorLayout and falls back only to a
            // FrameLayout.
            if (current instanceof ViewGroup) {
                fallback = (ViewGroup) current;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return fallback;
    }

    public void show() {
        if (view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            parent.addView(view, params);
        }
        view.removeCallbacks(timeout);
        if (duration != -2) {
            view.postDelayed(timeout, duration == -1 ? 1500 : duration == 0 ? 2750 : duration);
        }
    }

    public void dispatch(int event) {
        view.removeCallbacks(timeout);
        if (view.getParent() != null) {
            dismissEvent = event;
            parent.removeView(view);
        }
    }
}
