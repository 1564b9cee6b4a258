package y0;

// Stands for the media session's bitmap loader type (no artwork is loaded here).
public interface c_2 {
}
