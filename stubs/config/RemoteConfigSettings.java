// Stands for Firebase remote config's settings (defaults only) and their builder.
package config;

public final class RemoteConfigSettings {
    public static final class RemoteConfigSettingsBuilder {
        public RemoteConfigSettings build() {
            return new RemoteConfigSettings();
        }
    }
}
