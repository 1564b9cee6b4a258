/*
 * Reads and writes the premium flag as the boolean "isPremium" in the private "com.user.data"
 * preferences; the flag is false when it has not been set, and apply saves asynchronously.
 */
package app.premium;

import android.content.Context;

public class PremiumStore {

    public static boolean isPremium(Context context) {
        return context
                .getSharedPreferences("com.user.data", Context.MODE_PRIVATE)
                .getBoolean("isPremium", false);
    }

    public static void savePremium(Context context, boolean premium) {
        context
                .getSharedPreferences("com.user.data", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("isPremium", premium)
                .apply();
    }
}
