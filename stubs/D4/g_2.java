// Stand-in for FirebaseApp: b() = getInstance, a() = checkNotDeleted, d = its components (remote config here).
package D4;

import android.content.Context;

public final class g_2 {
    private static g_2 instance;
    public final Context context;
    public final Components d = new Components();

    private g_2(Context context) {
        this.context = context;
    }

    public static synchronized g_2 b() {
        if (instance == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                instance = new g_2(app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.", e);
            }
        }
        return instance;
    }

    public void a() {
    }

    public final class Components {
        private q5.i_2 remoteConfig;

        public synchronized Object a(Class<?> type) {
            if (remoteConfig == null) {
                remoteConfig = new q5.i_2(context);
            }
            return remoteConfig;
        }
    }
}
