// Stands for the media notification's custom-action dispatch (no custom actions exist here).
package A1;

import android.os.Bundle;

public final class u0_2 implements Runnable {
    public u0_2(D0_2 manager, K0_2 session, String action, Bundle extras, A_2 controller) {
    }

    @Override
    public void run() {
    }
}
