// Stands for the media session's ControllerInfo: the remote user, versions, trust and hints.
package A1;

import android.os.Bundle;

public final class I0_2 {
    public final B1.M_2 a;
    public final Bundle f;

    public I0_2(B1.M_2 remoteUser, int libraryVersion, int interfaceVersion, boolean trusted, Object callback, Bundle connectionHints) {
        this.a = remoteUser;
        this.f = connectionHints;
    }
}
