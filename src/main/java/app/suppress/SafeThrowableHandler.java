/*
 * Attaches a suppressed exception with Throwable.addSuppressed when the SDK level is at least 19
 * or could not be read, and otherwise defers to ThrowableHandler.
 */
package app.suppress;

import app.platform.ThrowableHandler;

public class SafeThrowableHandler extends ThrowableHandler {

    private final boolean isSdkAtLeast(int sdk) {
        Integer sdkInt = SdkVersion.sdkInt;
        // A null sdkInt, as outside Android, counts as new enough, so a plain JVM uses
        // addSuppressed.
        return sdkInt == null || sdkInt >= sdk;
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        // Throwable.addSuppressed is available from API 19
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }


    private static final class SdkVersion {
        public static final Integer sdkInt;

        private SdkVersion() {
        } // static only


        // read reflectively so the class also loads outside Android
        static {
            Integer sdk;
            try {
                Class<?> buildVersion = Class.forName("android.os.Build$VERSION");
                Object sdkIntValue = buildVersion.getField("SDK_INT").get(null);
                sdk = (sdkIntValue instanceof Integer) ? (Integer) sdkIntValue : null;
            } catch (Throwable ignore) {
                sdk = null;
            }
            // Zero, negative or non-Integer values all become null.
            sdkInt = (sdk != null && sdk > 0) ? sdk : null;
        }
    }
}
