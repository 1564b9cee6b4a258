// Stands for androidx's ActivityResultCallback.
package results;

public interface ResultCallback {
    void onActivityResult(Object result);
}
