/*
 * Callback that receives each Audiobook once a loader has finished building it.
 */
package app.drarotra;

import model.Audiobook;

public interface BookListener {
  void onBookLoaded(Audiobook book);
}
