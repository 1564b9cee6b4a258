// Stand-in for the image loader's callback (Picasso's Callback: blurImageView = onSuccess).
package images;

public interface ImageCallback {
    void blurImageView();

    /**
     * Empty default here; Picasso's Callback has no body.
     */
    default void onError(Exception e) {
    }
}
