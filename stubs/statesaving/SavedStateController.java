// Stands for androidx's SavedStateRegistryController: holds the activity's saved-state registry.
package statesaving;

public class SavedStateController {
    public final Object registry = new appstate.StateRegistry();
}
