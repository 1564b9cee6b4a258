/*
 * Touch listener whose constructor argument decides whether touches on the attached view pass
 * through (0) or are swallowed (any other value).
 */
package ads.webview;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    public final int consume;
    public TouchConsumer(int consume) {
        this.consume = consume;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch(consume) {
            // Mode 0 lets touches through; any other mode consumes them.
            case 0:
                return false;
            default:
                return true;
        }
    }
}
