// Stands for the media session builder's custom layout/command map type (left empty here).
package M4;

public final class c_2 {
}
