// Stand-in for the consent SDK's form-manager task: kind 1 loads the next privacy-options form after one was shown.
package com.google.android.gms.internal.consent_sdk;

public final class FormManagerTask implements Runnable {
    public final int kind;
    public final FormManager manager;

    public FormManagerTask(int kind, FormManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
        if (kind == 1) manager.privacyOptionsForm.set(new ConsentFormImpl());
    }
}
