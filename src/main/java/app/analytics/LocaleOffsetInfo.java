/*
 * Captures the default timezone's current offset in minutes and a lowercase language-country tag
 * once, during initialization. The getters check initialization before returning either value.
 */
package app.analytics;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleOffsetInfo extends ServiceBase {
    public long offsetMinutes;
    public String localeTag;

    public LocaleOffsetInfo(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final boolean onInitialize() {
        Calendar calendar = Calendar.getInstance();
        TimeUnit minutes = TimeUnit.MINUTES;
        // evaluate current timezone offset
        int totalOffsetMS = calendar.get(15) + calendar.get(16);
        offsetMinutes = minutes.convert(totalOffsetMS, TimeUnit.MILLISECONDS); // convert to minutes
        Locale locale = Locale.getDefault();
        // Locale.ENGLISH keeps lowercasing independent of the default locale; en_US yields
        // "en-us", and an empty country yields "en-".
        String lang = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        int capacity = lang.length() + 1 + country.length();
        StringBuilder sb3 = new StringBuilder(capacity);
        sb3.append(lang).append('-').append(country);
        localeTag = sb3.toString();
        return false;
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }
}
