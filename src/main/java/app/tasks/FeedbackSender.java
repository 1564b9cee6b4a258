/*
 * Fills the shared FormSender instance with the form address, three field keys and three values.
 * It then runs a FormPostTask on a new thread and waits for it before logging sendOK. fieldKeys,
 * fieldValues and formUrl live on that single instance and are cleared and refilled on every run,
 * so they always hold the latest run's data.
 */
package app.tasks;

import feedback.FormSender;

import forms.FormPostTask;

import logging.LogWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/** Posts the feedback text to the feedback form. */
public final class FeedbackSender implements Runnable {
    public final Object target;

    public FeedbackSender(Object target) { this.target = target; }

    @Override
    public final void run() {
                    FormSender form_sender = FormSender.instance;

                    // The address is written to the shared instance and read back as url further
                    // down.
                    form_sender.formUrl = "https://forms.example/d/e/FORM_ID/formResponse";
                    // The three keys pair by position with error, language and version below.
                    String[] keys = {"entry.1831874537", "entry.2104607392", "entry.57968238"};
                    ArrayList fieldKeys = form_sender.fieldKeys;
                    fieldKeys.clear();
                    Collections.addAll(fieldKeys, keys);
                    String language = Locale.getDefault().getLanguage();
                    // target must be the error text; a target that is not a String throws
                    // ClassCastException.
                    String error = (String) target;
                    String version = "1.3.0";
                    ArrayList fieldValues = form_sender.fieldValues;
                    fieldValues.clear();
                    Collections.addAll(fieldValues, error, language, version);
                    String url = form_sender.formUrl;
                    // success is set to TRUE before the post starts. The check after join() reads
                    // whatever value the post left there.
                    form_sender.success = Boolean.TRUE;
                    // The post runs on its own thread, but join() makes this call block until it
                    // finishes; an interrupt while waiting is only printed.
                    Thread thread = new Thread(new FormPostTask(form_sender, fieldKeys, fieldValues, url));
                    thread.start();
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Throws NullPointerException if success was set to null during the post.
                    form_sender.success.getClass();
                    // sendOK is logged only after the wait ends and success is non-null.
                    LogWriter.write(new Object[]{"sendOK"}, 3);
    }
}
