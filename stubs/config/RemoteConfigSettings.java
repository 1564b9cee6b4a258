package config;

// Stands for Firebase remote config's settings (defaults only) and their builder.
public final class RemoteConfigSettings {
    public static final class RemoteConfigSettingsBuilder {
        public RemoteConfigSettings build() {
            return new RemoteConfigSettings();
        }
    }
}
