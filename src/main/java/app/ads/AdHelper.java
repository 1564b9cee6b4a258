package app.ads;

import adapi.Request;
import adapi.RequestBuilder;

import adservices.AdRuntime;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.i_2;

import collection.LinkedEntry;
import collection.LinkedEntryMap;

import com.google.android.gms.internal.ads.Uf;
import com.google.android.gms.internal.ads.hh;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.consent_sdk.a1_2;
import com.google.android.gms.internal.consent_sdk.c3_2;
import com.google.android.gms.internal.measurement.Y0_2;

import drawables.DrawableLoader;

import interstitial.FullScreenAd;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;

import logging.Logger;

import nullness.NullChecks;

import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

import savedstate.RecreatorProvider;
import savedstate.StateProvider;

import styleable.Styleables;

import viewutil.ViewAttributes;

import widget.TintCheckedTextView;
import widget.TintModes;

/**
 * Fields change type with the role in use. For example, view may be a CompoundButton,
 * TintCheckedTextView, MenuActivity or LinkedEntryMap. state may be a ColorStateList,
 * FullScreenAd, Bundle or Activity. Each method casts on entry, so calling one that does not match
 * the current contents throws ClassCastException.
 */
public final class AdHelper {
    public Object state;
    public Object view;
    public boolean pendingLoad;
    public Object auxiliary;
    public boolean hasTintList;
    public boolean hasTintMode;

    public AdHelper() {
        this.state = null;
        this.auxiliary = null;
        this.hasTintList = false;
        this.hasTintMode = false;
    }

    public AdHelper(
            TextView textView
    ) {
        // Runs the default constructor first so state, auxiliary and both flags start cleared
        // before view is set.
        this();
        this.view = textView;
    }

    public void applyButtonTint() {
        CompoundButton button = (CompoundButton) view;
        Drawable buttonDrawable = button.getButtonDrawable();
        if (buttonDrawable != null && (hasTintList || hasTintMode)) {
            // mutate() keeps the tint from changing drawable state shared with other views that
            // use the same resource.
            buttonDrawable = buttonDrawable.mutate();
            if (hasTintList) {
                buttonDrawable.setTintList((ColorStateList) state);
            }
            if (hasTintMode) {
                buttonDrawable.setTintMode((PorterDuff.Mode) auxiliary);
            }
            // Tint colours can depend on state, so the drawable takes the button's current state
            // before it is set back.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(button.getDrawableState());
            }
            button.setButtonDrawable(buttonDrawable);
        }
    }

    public void applyCheckMarkTint() {
        TintCheckedTextView checkedTextView = (TintCheckedTextView) view;
        Drawable checkMarkDrawable = checkedTextView.getCheckMarkDrawable();
        if (checkMarkDrawable != null && (hasTintList || hasTintMode)) {
            // Same steps as applyButtonTint, applied to the check mark.
            checkMarkDrawable = checkMarkDrawable.mutate();
            if (hasTintList) {
                checkMarkDrawable.setTintList((ColorStateList) state);
            }
            if (hasTintMode) {
                checkMarkDrawable.setTintMode((PorterDuff.Mode) auxiliary);
            }
            if (checkMarkDrawable.isStateful()) {
                checkMarkDrawable.setState(checkedTextView.getDrawableState());
            }
            checkedTextView.setCheckMarkDrawable(checkMarkDrawable);
        }
    }

    public void loadAd(boolean cancelLoad) {
        MenuActivity menuActivity = (MenuActivity) view;
        c3_2 consentInfo = (c3_2) com.google.android.gms.internal.consent_sdk.b_2.d(menuActivity).h;
        // Without consent to request ads, the call returns with no request and no retry.
        boolean canRequestAds = ((a1_2) consentInfo.d()).a();
        if (!canRequestAds) {
            return;
        }
        Logger.debug(cancelLoad);
        Logger.error("cancelAdLoad = false");

        RequestBuilder builder = new RequestBuilder(2);
        FullScreenAd.load(
                menuActivity,
                "ca-app-pub-0000000000000000/0000000000",
                new Request(builder),
                new AdLoadCallback(this, cancelLoad)
        );
    }

    public Bundle consumeRestoredState(String key) {
        // Here hasTintMode marks that saved state has been restored; reading before that throws.
        if (!hasTintMode) {
            throw new IllegalStateException(
                    "You can consumeRestoredStateForKey only after" + " super.onCreate of corresponding component"
            );
        }
        Bundle state = (Bundle) this.state;
        if (state != null) {
            // Each key is handed out once: it is removed after reading, and an emptied bundle is
            // dropped, so a second call returns null.
            Bundle childState = state.getBundle(key);
            Bundle state1 = (Bundle) this.state;
            if (state1 != null) {
                state1.remove(key);
            }
            Bundle state2 = (Bundle) this.state;
            if (state2 == null || state2.isEmpty()) {
                this.state = null;
            }
            return childState;
        }
        return null;
    }

    public void loadButtonAttributes(AttributeSet attrs, int defStyleAttr) {
        CompoundButton button = (CompoundButton) view;
        Context context = button.getContext();
        int[] styleableAttrs = Styleables.compoundButton;
        Y0_2 attributes = Y0_2.o(defStyleAttr, 0, context, attrs, styleableAttrs);
        TypedArray typedArray = (TypedArray) attributes.E;
        ViewAttributes.saveAttributeData(button, button.getContext(), styleableAttrs, attrs, (TypedArray) attributes.E, defStyleAttr);
        try {
            boolean buttonDrawableSet = false;
            // Index 1 is tried first. If its resource is not found, index 0 is used instead. The
            // tint list (2) and tint mode (3) apply independently of which drawable was chosen.
            if (typedArray.hasValue(1)) {
                int resourceId = typedArray.getResourceId(1, 0);
                if (resourceId != 0) {
                    try {
                        button.setButtonDrawable(DrawableLoader.load(button.getContext(), resourceId));
                        buttonDrawableSet = true;
                    } catch (Resources.NotFoundException ignored) {
                        // Fall back to the plain button attribute below.
                    }
                }
            }
            if (!buttonDrawableSet && typedArray.hasValue(0)) {
                int attr = typedArray.getResourceId(0, 0);
                if (attr != 0) {
                    button.setButtonDrawable(DrawableLoader.load(button.getContext(), attr));
                }
            }
            if (typedArray.hasValue(2)) {
                button.setButtonTintList(attributes.g(2));
            }
            if (typedArray.hasValue(3)) {
                button.setButtonTintMode(TintModes.parse(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Runs in finally so it happens even when loading a drawable throws.
            attributes.q();
        }
    }

    public void registerSavedStateProvider(String key, StateProvider provider) {
        NullChecks.requireParameter(provider, "provider");
        LinkedEntryMap map = (LinkedEntryMap) view;
        // New keys are appended at the end, so insertion order is kept. An existing key leaves the
        // list unchanged and throws below.
        LinkedEntry previous = map.find(key);
        Object obj = null;
        if (previous != null) {
            obj = previous.value;
        } else {
            LinkedEntry entry = new LinkedEntry(key, provider);
            map.size++;
            LinkedEntry last = map.end;
            if (last == null) {
                map.start = entry;
                map.end = entry;
            } else {
                last.next = entry;
                entry.previous = last;
                map.end = entry;
            }
        }
        if ((StateProvider) obj != null) {
            throw new IllegalArgumentException("SavedStateProvider" + " with the given key is already registered");
        }
    }

    public void enableSavedStateRestore() {
        // Here pendingLoad means state has not been saved yet; once it has, registration is
        // refused.
        if (!pendingLoad) {
            throw new IllegalStateException(
                    "Can not perform this action after onSaveInstanceState"
            );
        }
        // Created once on first use and reused by later calls.
        if ((RecreatorProvider) auxiliary == null) {
            auxiliary = new RecreatorProvider(this);
        }
        try {
            // The class is recreated automatically, so it must have a no-argument constructor.
            // Adding its name to a LinkedHashSet means repeat calls store it only once.
            i_2.class.getDeclaredConstructor();
            RecreatorProvider registry = (RecreatorProvider) auxiliary;
            if (registry != null) {
                String className = i_2.class.getName();
                ((LinkedHashSet) registry.classNames).add(className);
            }
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(
                    "Class " + i_2.class.getSimpleName() + " must have " +
                            "default constructor in order to be automatically recreated",
                    e
            );
        }
    }

    public void addLayoutListener() {
        // hasTintList makes this run only once; it is set only after all registration is done.
        if (!hasTintList) {
            Activity root = (Activity) state;
            hh listener = (hh) auxiliary;
            ViewTreeObserver observer = null;
            // A null activity, window or decor view skips the global layout listener without
            // failing.
            if (root != null) {
                Window window = root.getWindow();
                View decorView = window == null ? null : window.getDecorView();
                ViewTreeObserver decorObserver = null;
                if (decorView != null) {
                    decorObserver = decorView.getViewTreeObserver();
                }
                if (decorObserver != null) {
                    decorObserver.addOnGlobalLayoutListener(listener);
                }
            }
            jc component = AdRuntime.instance.component;
            Uf uf = new Uf((hh) view, listener);
            // The view is held weakly. If it has been collected or its observer is not alive, N1
            // is not called.
            View trackedView = (View) ((WeakReference) uf.C).get();
            if (trackedView != null) {
                ViewTreeObserver observer2 = trackedView.getViewTreeObserver();
                if (observer2 != null && observer2.isAlive()) {
                    observer = observer2;
                }
            }
            if (observer != null) {
                uf.N1(observer);
            }
            hasTintList = true;
        }
    }
}
