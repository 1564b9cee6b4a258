package app.consent;

import android.content.Context;
import android.util.Log;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.google.android.gms.internal.consent_sdk.RetryCallbacks;
import com.google.android.gms.internal.consent_sdk.BackgroundExecutor;
import com.google.android.gms.internal.consent_sdk.MainThread;
import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.gms.internal.consent_sdk.ConsentComponents;
import com.google.android.gms.internal.consent_sdk.LazyProvider;
import com.google.android.gms.internal.consent_sdk.FormManagerTask;
import com.google.android.gms.internal.consent_sdk.ConsentFormImpl;
import com.google.android.gms.internal.consent_sdk.FormResultTask;
import com.google.android.gms.internal.consent_sdk.FormManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertParams;
import dialogs.DialogBuilder;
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
      context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().putBoolean("book_reminders", on).commit();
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
      DialogBuilder builder = new DialogBuilder(prefsActivity.requireContext());
      builder.setTitle(2131886183);
      AlertParams params = builder.params;
      params.negativeButtonText = params.context.getText(android.R.string.cancel);
      params.negativeButtonListener = null;
      // The positive button runs ResetDialogListener action 0. Cancel has no listener and only
      // closes the dialog.
      params.positiveButtonText = params.context.getText(2131886161);
      params.positiveButtonListener = new ResetDialogListener(0, prefsActivity);
      builder.show();
      return;
    }
    default: {
      // Shows the privacy options form; without one, retries the consent info update.
      AppCompatActivity activity = prefsActivity.requireActivity();
      PrivacyFormDismissListener listener = new PrivacyFormDismissListener();
      FormManager formManager = (FormManager) ((LazyProvider) ConsentComponents.get(activity).formManager).value();
      MainThread.checkMainThread();
      ConsentInformationImpl consentInfo = (ConsentInformationImpl) ((LazyProvider) ConsentComponents.get(activity).consentInformation).value();
      // Every path that does not show the form posts FormResultTask to the listener with its own code, 0 to
      // 3, so the listener always gets a result.
      if (consentInfo == null) {
        MainThread.handler.post(new FormResultTask(listener, 0));
      } else if (consentInfo.requestTimes.lastUpdateAnswer.get() != null || consentInfo.getPrivacyOptionsRequirementStatus() == 2) {
        if (consentInfo.getPrivacyOptionsRequirementStatus() == 2) {
          MainThread.handler.post(new FormResultTask(listener, 2));
        } else {
          ConsentFormImpl form = (ConsentFormImpl) formManager.privacyOptionsForm.get();
          if (form == null) {
            MainThread.handler.post(new FormResultTask(listener, 3));
          } else {
            // The listener is handed to the form directly, and no FormResultTask code is posted on this path.
            form.show(activity, listener);
            formManager.executor.execute(new FormManagerTask(1, formManager));
          }
        }
      } else {
        MainThread.handler.post(new FormResultTask(listener, 1));
        if (consentInfo.isUpdateRequested()) {
          boolean retrying;
          // retrying is only read or written while holding consentInfo.retryLock.
          synchronized (consentInfo.retryLock) {
            retrying = consentInfo.retrying;
          }
          if (!retrying) {
            synchronized (consentInfo.retryLock) {
              consentInfo.retrying = true;
            }
            ConsentCallback requestConfig = (ConsentCallback) consentInfo.requestParameters;
            RetryCallbacks onSuccess = new RetryCallbacks(consentInfo);
            RetryCallbacks onFailure = new RetryCallbacks(consentInfo);
            ConsentComponents consentComponents = consentInfo.components;
            ConsentInitTask updateTask =
                new ConsentInitTask(consentComponents, activity, requestConfig, onSuccess, onFailure);
            ((BackgroundExecutor) consentComponents.backgroundExecutor).execute(updateTask);
            // This return skips the warning below once an update task has been queued.
            return;
          }
        }
        // Reaching this point means no retry started: either isUpdateRequested() was false or retrying was already set.
        // Both values are logged.
        boolean updateCalled = consentInfo.isUpdateRequested();
        boolean retrying;
        synchronized (consentInfo.retryLock) {
          retrying = consentInfo.retrying;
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
