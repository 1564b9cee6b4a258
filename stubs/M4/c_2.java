package M4;

// Stands for the media session builder's custom layout/command map type (left empty here).
public final class c_2 {
}
