package app.consent;

/** Called when the privacy options request ends (form closed or not shown); the settings screen has nothing to update. */
public final class PrivacyFormDismissListener implements u4.a_2 {
    @Override
    public void a() {
    }
}
