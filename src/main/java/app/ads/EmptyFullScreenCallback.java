/*
 * A listener whose dismissal callback deliberately does nothing.
 */
package app.ads;

import adapi.AdListenerBase;

public final class EmptyFullScreenCallback extends AdListenerBase {
    @Override
    public final void onAdDismissed() {
        // Intentionally left empty.
    }
}
