// Stands for androidx's FragmentManager under its short name (the same class as androidx.fragment.app.m_2).
package o0;

public class B_2 extends androidx.fragment.app.m_2 {
    public B_2(androidx.appcompat.app.AppCompatActivity host) {
        super(host);
    }
}
