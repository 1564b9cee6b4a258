/*
 * Holds a mutable snapshot of data collection settings for one application context. The
 * constructor stores the application context and the two override timestamps. When a settings
 * object is passed, it also copies that object's enabled flag, timestamp, source string and
 * bundle-derived default. Without one, enabled stays true and the other settings fields keep their
 * Java defaults.
 */
package app.analytics;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.internal.measurement.A3_2;

/**
 * In-memory copy of the data collection settings.
 */
public final class DataCollectionConfig {
    public final Context appContext;
    /** True if the data collection is enabled. */
    public boolean enabled = true;
    /** Default value of data collection, read from the settings bundle. */
    public Boolean defaultEnabled;
    public A3_2 settings;
    public long settingsTimestamp;
    public String settingsSource;
    public final Long firstOpenOverride;
    public final Long installOverride;

    public DataCollectionConfig(
            Context context, A3_2 settings, Long firstOpenOverride, Long install) {
        p3.x_2.h(context);
        // The application context is stored, not the caller's context, and both are passed to
        // p3.x_2.h before use.
        Context applicationContext = context.getApplicationContext();
        p3.x_2.h(applicationContext);
        this.appContext = applicationContext;
        this.firstOpenOverride = firstOpenOverride;
        this.installOverride = install;
        if (settings != null) {
            this.settings = settings;
            this.enabled = settings.E;
            this.settingsTimestamp = settings.D;
            this.settingsSource = settings.G;
            BaseBundle bundle = settings.F;
            if (bundle != null) {
                // A bundle without the key yields true; when the settings carry no bundle,
                // defaultEnabled stays null.
                this.defaultEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
