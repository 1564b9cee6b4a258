// Stand-in for FirebaseApp: getInstance(), checkNotDeleted(), components (remote config here).
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {
    private static FirebaseApp instance;
    public final Context context;
    public final Components components = new Components();

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp getInstance() {
        // Created on demand here; Firebase throws unless the default app was initialized.
        if (instance == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                instance = new FirebaseApp(app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.", e);
            }
        }
        return instance;
    }

    public void checkNotDeleted() {
    }

    public final class Components {
        private RemoteConfigComponent remoteConfig;

        public synchronized Object get(Class<?> type) {
            // The type is ignored here; Firebase returns the component asked for.
            if (remoteConfig == null) {
                remoteConfig = new RemoteConfigComponent(context);
            }
            return remoteConfig;
        }
    }
}
