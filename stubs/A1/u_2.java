package A1;

// Stands for a connected session controller held by the session service stub.
public final class u_2 {
}
