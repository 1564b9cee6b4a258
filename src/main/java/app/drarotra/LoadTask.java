/*
 * Common base for the loaders: it holds the listener called for each loaded book and the
 * completion callback, and subclasses supply the cancel flag.
 */
package app.drarotra;

import java.io.Serializable;

public abstract class LoadTask implements Serializable {
  protected BookListener listener;
  protected CompleteCallback progress;

  public BookListener getListener() {
    return listener;
  }

  public void setListener(BookListener listener) {
    this.listener = listener;
  }

  public void setProgress(CompleteCallback progress) {
    this.progress = progress;
  }

  public abstract boolean isCancelled();

  public abstract void cancel();
}
