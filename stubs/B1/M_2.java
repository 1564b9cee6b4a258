// Stands for the media-compat RemoteUserInfo: package, pid and uid of a caller.
package B1;

public final class M_2 {
    public final String a;

    public M_2(String packageName, int pid, int uid) {
        this.a = packageName;
    }
}
