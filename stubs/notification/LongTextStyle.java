// Stands in for androidx.core.app.NotificationCompat.BigTextStyle.
package notification;

public final class LongTextStyle {
    public CharSequence bigText;
}
