// Stand-in for the mobile ads SDK's service: keeps what is registered.
package ads;

import android.os.RemoteException;

public final class MobileAdsService {
    public InitListener initListener;
    public Object adapterCreator;

    public void registerInitListener(InitListener listener) throws RemoteException {
        initListener = listener;
    }

    public void registerAdapterCreator(Object creator) throws RemoteException {
        adapterCreator = creator;
    }
}
