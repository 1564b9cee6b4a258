// Stands for the media session's bitmap loader type (no artwork is loaded here).
package y0;

public interface c_2 {
}
