package app.consent;

import android.content.Context;
import android.util.Log;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.google.android.gms.internal.consent_sdk.D0_2;
import com.google.android.gms.internal.consent_sdk.E_2;
import com.google.android.gms.internal.consent_sdk.F_2;
import com.google.android.gms.internal.consent_sdk.a1_2;
import com.google.android.gms.internal.consent_sdk.b_2;
import com.google.android.gms.internal.consent_sdk.c3_2;
import com.google.android.gms.internal.consent_sdk.i_2;
import com.google.android.gms.internal.consent_sdk.l;
import com.google.android.gms.internal.consent_sdk.n_2;
import com.google.android.gms.internal.consent_sdk.p_2;

import androidx.appcompat.app.AppCompatActivity;
import compat.DialogParams;
import dialogs.DialogBuilder;
import androidx.fragment.app.Fragment;
import prefs.PreferenceClickHandler;
import reminders.ReminderUtils;
import requests.ConsentCallback;
import app.mediasession.ConsentInitTask;

import sanity.learnenglishwithaudiobooks.activities.PrefsActivity;

/** Preference click actions of the settings screen, dispatched on an index. */
public final class PrefsClickListener implements PreferenceClickHandler {
  public final int action;
  public final PrefsActivity.PrefsFragment prefsActivity;

  public PrefsClickListener(PrefsActivity.PrefsFragment prefsActivity, int action) {
    this.action = action;
    this.prefsActivity = prefsActivity;
  }

  @Override
  public void onPreferenceClicked(Preference preference) {
  // 0 applies the reminder switch, 1 forwards to the activity, 2 confirms the history reset, and
  // any other value opens the privacy options.
  switch(action) {
    case 0: {
      // Saved first: the permission request and the summary read the switch back from the file.
      Context context = prefsActivity.requireContext();
      boolean on = ((SwitchPreference) preference).checked;
      context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit().putBoolean("book_reminders", on).commit();
      if (on) {
        ((BaseThemedActivity) prefsActivity.requireActivity()).requestReminderPermission(true);
      } else {
        ReminderUtils.cancelReminderWork(context);
      }
      prefsActivity.updateReminderSummary();
      return;
    }
    case 1:
      ((BaseThemedActivity) prefsActivity.requireActivity()).openChannelSettings();
      return;
    case 2: {
      Fragment fragment = prefsActivity;
      DialogBuilder builder = new DialogBuilder(fragment.requireContext());
      builder.setTitle(2131886183);
      DialogParams params = (DialogParams) builder.params;
      params.negativeButtonText = params.context.getText(android.R.string.cancel);
      params.negativeButtonListener = null;
      // The positive button runs ResetDialogListener action 0. Cancel has no listener and only
      // closes the dialog.
      ResetDialogListener listener = new ResetDialogListener(0, fragment);
      params.positiveButtonText = params.context.getText(2131886161);
      params.positiveButtonListener = listener;
      builder.show();
      return;
    }
    default: {
      // Shows the privacy options form; without one, retries the consent info update.
      AppCompatActivity activity = prefsActivity.requireActivity();
      PrivacyFormDismissListener listener = new PrivacyFormDismissListener();
      p_2 formManager = (p_2) ((c3_2) b_2.d(activity).e).d();
      F_2.a();
      a1_2 consentInfo = (a1_2) ((c3_2) b_2.d(activity).h).d();
      // Every path that does not show the form posts n_2 to the listener with its own code, 0 to
      // 3, so the listener always gets a result.
      if (consentInfo == null) {
        F_2.a.post(new n_2(listener, 0));
      } else if (consentInfo.c.c.get() != null || consentInfo.b() == 2) {
        if (consentInfo.b() == 2) {
          F_2.a.post(new n_2(listener, 2));
        } else {
          l form = (l) formManager.d.get();
          if (form == null) {
            F_2.a.post(new n_2(listener, 3));
          } else {
            // The listener is handed to the form directly, and no n_2 code is posted on this path.
            form.a(activity, listener);
            i_2 formTask = new i_2(1, formManager);
            formManager.b.execute(formTask);
          }
        }
      } else {
        F_2.a.post(new n_2(listener, 1));
        if (consentInfo.c()) {
          boolean retrying;
          // h is only read or written while holding consentInfo.e.
          synchronized (consentInfo.e) {
            retrying = consentInfo.h;
          }
          if (!retrying) {
            synchronized (consentInfo.e) {
              consentInfo.h = true;
            }
            ConsentCallback requestConfig = (ConsentCallback) consentInfo.i;
            D0_2 onSuccess = new D0_2(consentInfo);
            D0_2 onFailure = new D0_2(consentInfo);
            b_2 consentComponents = consentInfo.b;
            ConsentInitTask updateTask =
                new ConsentInitTask(consentComponents, activity, requestConfig, onSuccess, onFailure);
            ((E_2) consentComponents.c).execute(updateTask);
            // This return skips the warning below once an update task has been queued.
            return;
          }
        }
        // Reaching this point means no retry started: either c() was false or h was already set.
        // Both values are logged.
        boolean updateCalled = consentInfo.c();
        boolean retrying;
        synchronized (consentInfo.e) {
          retrying = consentInfo.h;
        }
        Log.w("UserMessagingPlatform",
            "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled
            + ", retryRequestIsInProgress=" + retrying);
      }
      return;
    }
    }
  }
}
