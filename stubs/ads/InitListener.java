// Stand-in for the mobile ads SDK's initialisation listener.
package ads;

public final class InitListener {
    public final MobileAdsManager manager;

    public InitListener(MobileAdsManager manager) {
        this.manager = manager;
    }
}
