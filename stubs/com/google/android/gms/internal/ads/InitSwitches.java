// Stand-in for the mobile ads SDK's initialisation switches (initialise on the background thread, on the default
// executor): both off.
package com.google.android.gms.internal.ads;

public final class InitSwitches {
    public static final InitSwitches BACKGROUND_THREAD = new InitSwitches(), DEFAULT_EXECUTOR = new InitSwitches();

    public Object value() {
        return Boolean.FALSE;
    }
}
