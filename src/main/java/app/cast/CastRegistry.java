/*
 * Holds two client keys, one for CastDeviceListener and one for CastNamespaceListener, and runs
 * one-time setup when the class is first initialized.
 */
package app.cast;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

import api.ClientApi;

public final class CastRegistry {

  public static final ClientApi.Key<CastDeviceListener> sessionCache = new ClientApi.Key<>();

  public static final ClientApi.Key<CastNamespaceListener> deviceCache = new ClientApi.Key<>();

  static {
    // further client keys, created but not kept
    new ClientApi.Key<>();
    new ClientApi.Key<>();
    new ClientApi.Key<>();
    new ClientApi.Key<>();
    try {
      Charset.forName("UTF-8");
    } catch (IllegalCharsetNameException | UnsupportedCharsetException e) {
      // should never happen
    }

    // Runs once during class initialization, after the charset lookup, with the multizone
    // namespace.
    CastHelper.validateNamespace("com.google.cast.multizone");
  }
}
