/*
 * Immutable parcelable record of app, install, session and campaign values, written to a Parcel
 * under numeric field tags. Both constructors fill the same fields. The first passes the package
 * name to p3.x_2.e and turns an empty instance id into null. The second stores every argument
 * unchanged and takes firstOpenTimestamp at a later position. writeToParcel opens a header, writes
 * each field under a fixed tag, and closes the header with the position the opening call returned.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class SessionRecord extends q3.a_2 {
    /**
     * Parcelable looks up this static CREATOR to rebuild instances from a Parcel; it is built from
     * B1.x_2 with argument 24.
     */
    public static final Parcelable.Creator<SessionRecord> CREATOR = new B1.x_2(24);
    public final String packageName;
    public final String appInstanceId;
    public final String gmpAppId;
    public final long firstOpenTimestamp;
    public final String appVersion;
    public final long creationTime;
    public final long lastUpdateTime;
    public final String installerPackage;
    public final boolean dataCollectionEnabled;
    public final boolean analyticsEnabled;
    public final String userProperties;
    public final long sessionTimeout;
    public final int sessionIndex;
    public final boolean isFirstVisit;
    public final boolean isDeveloperMode;
    /**
     * Nullable; when null, tag 21 is left out of the parcel entirely rather than written as false.
     */
    public final Boolean isNewUser;
    public final long sessionStartTime;
    /**
     * Neither constructor copies the list, so changes made through the caller's reference show up
     * here and in later parcels.
     */
    public final List eventList;
    public final String campaignSource;
    public final String campaignMedium;
    public final String campaignName;
    public final boolean debugEnabled;
    public final long lastEventTime;
    public final int eventCount;
    public final String referrer;
    public final int screenCount;
    public final long engagementTime;
    public final String screenName;
    public final String screenClass;
    public final long previousTime;
    public final int errorCount;
    public final long firstTime;
    public final long lastTime;
    public final boolean isSamplingEnabled;
    public final long durationMs;

    /**
     * Here firstOpenTimestamp is the fourth parameter, but the other constructor takes it tenth,
     * after analyticsEnabled. Callers switching between them must reorder that argument.
     */
    public SessionRecord(String packageName, String appInstanceId, String gmpAppId, long firstOpenTimestamp, String appVersion, long creationTime, long lastUpdateTime, String installerPackage, boolean dataCollectionEnabled, boolean analyticsEnabled, String userProperties, long sessionTimeout, int sessionIndex, boolean isFirstVisit, boolean isDeveloperMode, Boolean isNewUser, long sessionStartTime, List eventList, String campaignSource, String campaignMedium, String campaignName, boolean debugEnabled, long lastEventTime, int eventCount, String referrer, int screenCount, long engagementTime, String screenName, String screenClass, long previousTime, int errorCount, long firstTime, long lastTime, boolean isSamplingEnabled, long durationMs) {
        p3.x_2.e(packageName);
        this.packageName = packageName;
        // A null or empty id is stored as null, e.g. "" becomes null, which is then what tag 3
        // receives.
        this.appInstanceId = true == TextUtils.isEmpty(appInstanceId) ? null : appInstanceId;
        this.gmpAppId = gmpAppId;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.appVersion = appVersion;
        this.creationTime = creationTime;
        this.lastUpdateTime = lastUpdateTime;
        this.installerPackage = installerPackage;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.analyticsEnabled = analyticsEnabled;
        this.userProperties = userProperties;
        this.sessionTimeout = sessionTimeout;
        this.sessionIndex = sessionIndex;
        this.isFirstVisit = isFirstVisit;
        this.isDeveloperMode = isDeveloperMode;
        this.isNewUser = isNewUser;
        this.sessionStartTime = sessionStartTime;
        this.eventList = eventList;
        this.campaignSource = campaignSource;
        this.campaignMedium = campaignMedium;
        this.campaignName = campaignName;
        this.debugEnabled = debugEnabled;
        this.lastEventTime = lastEventTime;
        this.eventCount = eventCount;
        this.referrer = referrer;
        this.screenCount = screenCount;
        this.engagementTime = engagementTime;
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.previousTime = previousTime;
        this.errorCount = errorCount;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
        this.isSamplingEnabled = isSamplingEnabled;
        this.durationMs = durationMs;
    }

    /**
     * Stores every argument as given, with no check on packageName and no empty-to-null mapping;
     * eventList arrives as an ArrayList but is held as a List.
     */
    public SessionRecord(String packageName, String appInstanceId, String gmpAppId, String appVersion, long creationTime, long lastUpdateTime, String installerPackage, boolean dataCollectionEnabled, boolean analyticsEnabled, long firstOpenTimestamp, String userProperties, long sessionTimeout, int sessionIndex, boolean isFirstVisit, boolean isDeveloperMode, Boolean isNewUser, long sessionStartTime, ArrayList eventList, String campaignSource, String campaignMedium, String campaignName, boolean debugEnabled, long lastEventTime, int eventCount, String referrer, int screenCount, long engagementTime, String screenName, String screenClass, long previousTime, int errorCount, long firstTime, long lastTime, boolean isSamplingEnabled, long durationMs) {
        this.packageName = packageName;
        this.appInstanceId = appInstanceId;
        this.gmpAppId = gmpAppId;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.appVersion = appVersion;
        this.creationTime = creationTime;
        this.lastUpdateTime = lastUpdateTime;
        this.installerPackage = installerPackage;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.analyticsEnabled = analyticsEnabled;
        this.userProperties = userProperties;
        this.sessionTimeout = sessionTimeout;
        this.sessionIndex = sessionIndex;
        this.isFirstVisit = isFirstVisit;
        this.isDeveloperMode = isDeveloperMode;
        this.isNewUser = isNewUser;
        this.sessionStartTime = sessionStartTime;
        this.eventList = eventList;
        this.campaignSource = campaignSource;
        this.campaignMedium = campaignMedium;
        this.campaignName = campaignName;
        this.debugEnabled = debugEnabled;
        this.lastEventTime = lastEventTime;
        this.eventCount = eventCount;
        this.referrer = referrer;
        this.screenCount = screenCount;
        this.engagementTime = engagementTime;
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.previousTime = previousTime;
        this.errorCount = errorCount;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
        this.isSamplingEnabled = isSamplingEnabled;
        this.durationMs = durationMs;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = T4.C0_2.G(parcel, 20293);
        T4.C0_2.x(parcel, 2, this.packageName);
        T4.C0_2.x(parcel, 3, this.appInstanceId);
        T4.C0_2.x(parcel, 4, this.gmpAppId);
        T4.C0_2.x(parcel, 5, this.appVersion);
        // Before each fixed-size value F writes the tag with a size that matches the write that
        // follows: 8 before writeLong, 4 before writeInt.
        T4.C0_2.F(parcel, 6, 8);
        parcel.writeLong(this.creationTime);
        T4.C0_2.F(parcel, 7, 8);
        parcel.writeLong(this.lastUpdateTime);
        T4.C0_2.x(parcel, 8, this.installerPackage);
        T4.C0_2.F(parcel, 9, 4);
        // Booleans go out as ints, 1 for true and 0 for false.
        parcel.writeInt(this.dataCollectionEnabled ? 1 : 0);
        T4.C0_2.F(parcel, 10, 4);
        parcel.writeInt(this.analyticsEnabled ? 1 : 0);
        T4.C0_2.F(parcel, 11, 8);
        // firstOpenTimestamp goes under tag 11, after the two booleans, not next to the other
        // string fields.
        parcel.writeLong(this.firstOpenTimestamp);
        T4.C0_2.x(parcel, 12, this.userProperties);
        // Tags are not contiguous; 13, 17, 19, 20, 24 and 33 are never written.
        T4.C0_2.F(parcel, 14, 8);
        parcel.writeLong(this.sessionTimeout);
        T4.C0_2.F(parcel, 15, 4);
        parcel.writeInt(this.sessionIndex);
        T4.C0_2.F(parcel, 16, 4);
        parcel.writeInt(this.isFirstVisit ? 1 : 0);
        T4.C0_2.F(parcel, 18, 4);
        parcel.writeInt(this.isDeveloperMode ? 1 : 0);
        Boolean bool = this.isNewUser;
        // When isNewUser is null, neither tag 21 nor a value is written.
        if (bool != null) {
            T4.C0_2.F(parcel, 21, 4);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        T4.C0_2.F(parcel, 22, 8);
        parcel.writeLong(this.sessionStartTime);
        // The list is written through z under tag 23, with no size header from F.
        T4.C0_2.z(parcel, 23, this.eventList);
        T4.C0_2.x(parcel, 25, this.campaignSource);
        T4.C0_2.x(parcel, 26, this.campaignMedium);
        T4.C0_2.x(parcel, 27, this.campaignName);
        T4.C0_2.F(parcel, 28, 4);
        parcel.writeInt(this.debugEnabled ? 1 : 0);
        T4.C0_2.F(parcel, 29, 8);
        parcel.writeLong(this.lastEventTime);
        T4.C0_2.F(parcel, 30, 4);
        parcel.writeInt(this.eventCount);
        T4.C0_2.x(parcel, 31, this.referrer);
        T4.C0_2.F(parcel, 32, 4);
        parcel.writeInt(this.screenCount);
        T4.C0_2.F(parcel, 34, 8);
        parcel.writeLong(this.engagementTime);
        T4.C0_2.x(parcel, 35, this.screenName);
        T4.C0_2.x(parcel, 36, this.screenClass);
        T4.C0_2.F(parcel, 37, 8);
        parcel.writeLong(this.previousTime);
        T4.C0_2.F(parcel, 38, 4);
        parcel.writeInt(this.errorCount);
        T4.C0_2.F(parcel, 39, 8);
        parcel.writeLong(this.firstTime);
        T4.C0_2.F(parcel, 40, 8);
        parcel.writeLong(this.lastTime);
        T4.C0_2.F(parcel, 41, 4);
        parcel.writeInt(this.isSamplingEnabled ? 1 : 0);
        T4.C0_2.F(parcel, 42, 8);
        parcel.writeLong(this.durationMs);
        // Closes the record using the start position from G.
        T4.C0_2.I(parcel, start);
    }
}
