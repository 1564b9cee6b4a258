// Stands for a connected session controller held by the session service stub.
package A1;

public final class u_2 {
}
