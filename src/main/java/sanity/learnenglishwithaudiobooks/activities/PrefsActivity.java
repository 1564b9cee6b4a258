/*
 * Shows the settings screen: the activity sets up a toolbar and, on a fresh start only, adds a
 * PrefsFragment to the prefs container. The fragment inflates the preference XML and attaches the
 * tree to its PrefManager while commits are held back. It installs that tree, or a nested screen
 * picked by rootKey, as the current screen. It then wires listeners to keyed entries, appends a
 * non-selectable about entry, shows the privacy entry only for one consent status, and refreshes
 * the reminder summary on every resume.
 */
package sanity.learnenglishwithaudiobooks.activities;

import app.consent.ActivityClickListener;
import app.consent.BaseThemedActivity;
import app.consent.PrefsClickListener;

import app.tasks.PreferenceSync;

import preferences.PrefManager;
import preferences.PreferenceFragmentBase;
import preferences.PreferenceInflater;
import preferences.PreferenceUpdater;

import reminders.ReminderUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.gms.internal.consent_sdk.ConsentComponents;
import com.google.android.gms.internal.consent_sdk.LazyProvider;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import sanity.learnenglishwithaudiobooks.R;

public class PrefsActivity extends BaseThemedActivity {
    public @Override void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prefs_layout);

        MaterialToolbar toolbar = findViewById(R.id.materialToolbar);
        toolbar.setTitle(R.string.settings);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(3, this));

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, so adding one here too would stack a second copy in the container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.add(R.id.prefsMainLayout, new PrefsFragment());
            transaction.commitInternal(false);
        }
    }

    public static class PrefsFragment extends PreferenceFragmentBase {
        public @Override void onCreatePreferences(String rootKey) {
            PrefManager manager = preferenceManager;
            // preferenceManager is set up by the base class during super.onCreate, so a null here
            // means this ran too early and fails at once.
            if (manager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = requireContext();
            // With noCommit set, writes made while the tree is attached pile up in manager.editor,
            // and apply() below flushes them in one go before normal committing resumes.
            manager.noCommit = true;
            PreferenceInflater inflater = new PreferenceInflater(context, manager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.preferences);
            PreferenceGroup root;
            try {
                root = inflater.inflate(parser);
            } finally {
                parser.close();
            }
            // The cast requires the root element of the preferences XML to be a PreferenceScreen;
            // any other root fails with ClassCastException.
            PreferenceScreen rootScreen = (PreferenceScreen) root;
            Preference target = rootScreen;
            target.onAttachedToHierarchy(manager);
            SharedPreferences.Editor editor = manager.editor;
            if (editor != null) {
                editor.apply();
            }
            manager.noCommit = false;
            // With a rootKey, a nested screen is shown instead of the root. A key that is missing
            // makes findPreference return null, which also fails the instanceof test and throws
            // IllegalArgumentException.
            if (rootKey != null) {
                target = rootScreen.findPreference(rootKey);
                if (!(target instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey
                            + " is not a PreferenceScreen");
                }
            }
            PreferenceScreen screen = (PreferenceScreen) target;
            PrefManager currentManager = preferenceManager;
            PreferenceGroup currentScreen = currentManager.preferenceScreen;
            // Nothing changes when the same screen is already current. Otherwise the old screen is
            // detached first. The bind message is posted only once init is done and only if none
            // is already queued, so repeated calls lead to a single bind.
            if (screen != currentScreen) {
                if (currentScreen != null) {
                    currentScreen.onDetached();
                }
                currentManager.preferenceScreen = screen;
                if (screen != null) {
                    havePrefs = true;
                    if (initDone) {
                        // Message 1 binds the preferences to the list
                        Handler bindHandler = handler;
                        if (!bindHandler.hasMessages(1)) {
                            bindHandler.obtainMessage(1).sendToTarget();
                        }
                    }
                }
            }

            // Each key must exist in the XML, because the lookup result is dereferenced directly.
            // The integer passed to PrefsClickListener selects which action that shared listener
            // class performs.
            findPreference("book_reminders").onChangeListener = new PrefsClickListener(this, 0);
            findPreference("reminderNotificationSettings").onClickListener = new PrefsClickListener(this, 1);
            findPreference("clearReadingHistory").onClickListener = new PrefsClickListener(this, 2);

            PreferenceGroup aboutCategory = (PreferenceCategory) findPreference("aboutPrefCat");
            // Built in code rather than XML. Title and selectable are changed only when they
            // differ, so notifyChanged fires just for real changes.
            Preference aboutPref = new Preference(requireContext(), null);
            String title = aboutPref.context.getString(R.string.about);
            if (!TextUtils.equals(title, aboutPref.title)) {
                aboutPref.title = title;
                aboutPref.notifyChanged();
            }
            aboutPref.setSummary("1.3.0 (57)");
            if (aboutPref.selectable) {
                aboutPref.selectable = false;
                aboutPref.notifyChanged();
            }
            aboutCategory.addPreference(aboutPref);

            Preference privacyPref = findPreference("prefprivacyPolicy");
            // The privacy entry is visible only when the consent information reports a privacy
            // options requirement status equal to 3, and hidden for any other value.
            boolean visible = ((ConsentInformationImpl) ((LazyProvider) ConsentComponents.get(requireContext()).consentInformation).value()).getPrivacyOptionsRequirementStatus() == 3;
            // Only on a real change. Removing the pending sync runnable before posting it again
            // means several changes in a row produce one sync run instead of one per change.
            if (privacyPref.visible != visible) {
                privacyPref.visible = visible;
                PreferenceUpdater updater = privacyPref.groupAdapter;
                if (updater != null) {
                    Handler updateHandler = updater.handler;
                    PreferenceSync syncRunnable = updater.syncRunnable;
                    updateHandler.removeCallbacks(syncRunnable);
                    updateHandler.post(syncRunnable);
                }
            }
            privacyPref.onClickListener = new PrefsClickListener(this, 3);
        }

        /**
         * Recomputing the summary on each resume keeps it matched to the stored setting and
         * notification state after anything changed them while the fragment was paused.
         */
        public @Override void onResume() {
            super.onResume();
            updateReminderSummary();
        }

        /**
         * Reads the default shared preferences file, treating a missing "book_reminders" as true.
         * If it is false, the other-frequency text is used. If it is true and reminder
         * notifications are enabled, the when-reading text is used; if true but they are disabled,
         * the on-start text is used.
         */
        public final void updateReminderSummary() {
            Preference reminderPref = findPreference("book_reminders");
            Context context = requireContext();
            int summaryResId;
            if (!context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                    .getBoolean("book_reminders", true)) {
                summaryResId = R.string.summary_other_freq;
            } else if (ReminderUtils.areReminderNotificationsEnabled(requireContext())) {
                summaryResId = R.string.frequency_summary_when_reading;
            } else {
                summaryResId = R.string.frequency_summary_on_start;
            }
            reminderPref.setSummary(reminderPref.context.getString(summaryResId));
        }
    }
}
