// Stand-in for remote config's ConfigContainer: a set of key/value strings; getConfigs() gives them.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

public final class ConfigContainer {
    public final Map<String, String> values;

    public ConfigContainer(Map<String, String> values) {
        this.values = values;
    }

    public Map<String, String> getConfigs() {
        return values;
    }
}
