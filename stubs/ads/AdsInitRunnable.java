// Stand-in for the mobile ads SDK's initialisation task on an executor.
package ads;

public final class AdsInitRunnable implements Runnable {
    private final MobileAdsManager manager;

    public AdsInitRunnable(MobileAdsManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.initializeNow();
    }
}
