// Stand-in for the analytics SDK's component container: initialize registers the tracking component.
package container;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tracking.ComponentProvider;

public final class AppContainer {
    private static final AppContainer INSTANCE = new AppContainer();
    public final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static AppContainer getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        components.putIfAbsent(ComponentProvider.class, new ComponentProvider());
    }
}
