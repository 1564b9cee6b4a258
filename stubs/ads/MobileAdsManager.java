// Stand-in for the mobile ads SDK's initialisation manager (MobileAds.initialize): connecting gives a service,
// initializeNow marks the SDK initialised.
package ads;

import android.content.Context;

public final class MobileAdsManager {
    private static final MobileAdsManager INSTANCE = new MobileAdsManager();
    public final Object stateLock = new Object(), serviceLock = new Object();
    public boolean initializing, initialized;
    public MobileAdsService service;
    public AdLoader interstitialLoader, rewardedLoader, appOpenLoader;

    public static MobileAdsManager getInstance() {
        return INSTANCE;
    }

    public void connect(Context context) {
        if (service == null) {
            service = new MobileAdsService();
        }
    }

    /**
     * Only sets the flags; registered init listeners never hear back, unlike with
     * MobileAds.initialize.
     */
    public void initializeNow() {
        synchronized (stateLock) {
            initializing = false;
            initialized = true;
        }
    }
}
