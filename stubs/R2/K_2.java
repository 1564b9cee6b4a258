// Stand-in for the mobile ads SDK's interstitial ad manager: S0 sets the full-screen content callback.
package R2;

import android.os.RemoteException;

public class K_2 {
    public s_2 callback;

    public void S0(s_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
