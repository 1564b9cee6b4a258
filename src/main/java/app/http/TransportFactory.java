/*
 * Builds transports for a fixed set of payload encodings. create checks the requested encoding
 * against the set given at construction. If the encoding is in the set, it wraps the shared
 * context, runtime and transformer in a new MultiTaskHolder; otherwise it throws.
 */
package app.http;

import java.util.Set;

import transport.EncodedTransportFactory;
import transport.Encoding;
import transport.Transformer;

public final class TransportFactory implements EncodedTransportFactory {
    public final Set<Encoding> supportedEncodings;
    public final CallbackRunnable transformer;
    public final TransportRuntime runtime;

    public TransportFactory(
            Set<Encoding> supportedEncodings, CallbackRunnable transformer, TransportRuntime runtime) {
        this.supportedEncodings = supportedEncodings;
        this.transformer = transformer;
        this.runtime = runtime;
    }

    @Override
    public final MultiTaskHolder create(
            String name, Encoding payloadEncoding, Transformer payloadTransformer) {
        // The error message lists the whole supported set, so a caller can see which encodings it
        // may ask for.
        if (supportedEncodings.contains(payloadEncoding)) {
            return new MultiTaskHolder(transformer, name, payloadEncoding, payloadTransformer, runtime, 0);
        } else {
            throw new IllegalArgumentException(
                    String.format(
                            "%s is not supported byt this factory. Supported encodings are: %s.",
                            payloadEncoding, supportedEncodings));
        }
    }
}
