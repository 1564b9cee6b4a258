// Stands for the media-compat MediaSessionManager; only its RemoteUserInfo is used.
package androidx.media3.session.legacy;

public final class MediaSessionManager {
    // Stands for the media-compat RemoteUserInfo: packageName, pid and uid of a caller.
    public static final class RemoteUserInfo {
        public final String packageName;

        /**
         * The pid and uid are dropped; the library's RemoteUserInfo keeps both and returns them
         * from getPid and getUid.
         */
        public RemoteUserInfo(String packageName, int pid, int uid) {
            this.packageName = packageName;
        }
    }
}
