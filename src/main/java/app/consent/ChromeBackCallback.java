/*
 * Lets a back press restore the player's hidden chrome. The enabled flag, set by the constructor
 * and by a, decides whether the press is handled.
 */
package app.consent;

import activitybase.BackCallback;

import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

/**
 * The player's back callback. While enabled (the reading chrome is hidden) a back press shows the
 * chrome instead of leaving.
 */
public final class ChromeBackCallback implements BackCallback {
  public int kind;
  public boolean enabled;
  public Object owner;

  public ChromeBackCallback(PlayerActivity activity, boolean enabled) {
    this.enabled = enabled;
    kind = 0;
    owner = activity;
  }

  /** a(enabled) is OnBackPressedCallback.setEnabled. */
  public final void a(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean handleOnBackPressed() {
    // When disabled, this returns false without touching the player. When enabled, it shows the
    // chrome and returns true, and the flag itself stays set.
    if (!enabled) return false;
    ((PlayerActivity) owner).setChromeHidden(false);
    return true;
  }
}
