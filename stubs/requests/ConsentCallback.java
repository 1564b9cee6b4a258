// Stand-in for the consent SDK's request parameters (none set by the app).
package requests;

public final class ConsentCallback {
}
