// Stand-in for the mobile ads SDK's globals: its flag reader answers each flag's default.
package ads;

import com.google.android.gms.internal.ads.Flags;

public final class AdsGlobals {
    public static final AdsGlobals INSTANCE = new AdsGlobals();
    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public Object read(Flags flag) {
            return flag.value;
        }
    }
}
