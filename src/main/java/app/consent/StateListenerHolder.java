package app.consent;

import app.media.MenuPresenter;
import callbacks.ToggleableCallback;
import fragments.FragmentHost;
import observers.StateObserver;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;


/**
 * Holds toggleable callbacks for an owner. {@code kind} is 0 when owned by a player activity and
 * 1 when owned by a fragment host.
 */
public final class StateListenerHolder {
  public int kind;
  public final ArrayList listeners = new ArrayList();
  public boolean enabled;
  public Object owner;
  public final CopyOnWriteArrayList observers;

  /**
   * This sets only the initial enabled state. kind and owner stay 0 and null unless another
   * constructor sets them.
   */
  public StateListenerHolder(boolean cleanAndInert) {
    enabled = cleanAndInert;
    observers = new CopyOnWriteArrayList();
  }

  /** Applies the enabled state to every callback, notifying those whose state changed. */
  public final void setEnabled(boolean enabled) {
    // A callback is active only when both its own selfEnabled and this holder-wide flag are true.
    this.enabled = enabled;
    for (ToggleableCallback callback : (ArrayList<ToggleableCallback>) listeners) {
      boolean active = callback.selfEnabled && enabled;
      // Unchanged callbacks are skipped, so observers hear only about real changes.
      if (callback.enabled == active) {
        continue;
      }
      callback.enabled = active;
      MenuPresenter presenter = callback.presenter;
      // A callback without a presenter or observer still gets its state updated, just with no
      // notification.
      if (presenter != null) {
        StateObserver observer = (StateObserver) presenter.observer;
        if (observer != null) {
          observer.onStateChanged();
        }
      }
    }
  }

  public StateListenerHolder(FragmentHost host) {
    this(false);
    kind = 1;
    owner = host;
  }
}
