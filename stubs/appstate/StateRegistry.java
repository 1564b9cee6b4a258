// Stands for androidx's SavedStateRegistry: providers by key, asked for their state when the activity saves.
package appstate;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class StateRegistry {
    public final Map<String, statesaving.ActivityStateProvider> providers = new LinkedHashMap<>();

    public void registerProvider(String key, statesaving.ActivityStateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    public void save(Bundle out) {
        for (Map.Entry<String, statesaving.ActivityStateProvider> e : providers.entrySet()) {
            // Puts each bundle straight into out; androidx nests them under one key.
            out.putBundle(e.getKey(), e.getValue().saveState());
        }
    }
}
