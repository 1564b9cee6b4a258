// Stands for androidx's OnBackPressedCallback contract: a registered callback that is enabled takes the back press.
package activitybase;

/**
 * Returns boolean here; androidx's handleOnBackPressed returns void.
 */
public interface BackCallback {
    /** Returns true when the callback is enabled and handled the back press. */
    boolean handleOnBackPressed();
}
