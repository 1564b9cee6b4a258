/*
 * Activity-result callback that acts only for kind 5, casting target to a Context to schedule the
 * reminder.
 */
package handlers;

import android.content.Context;

import reminders.ReminderUtils;

import results.ResultCallback;

/** Activity results by kind; kind 5 is the notification permission answer: on grant, the reminder is scheduled. */
public final class ResultHandler implements ResultCallback {
    public final int kind;
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        // Boolean.TRUE.equals accepts a null or non-Boolean result and treats it as a denial
        // instead of throwing.
        if (kind == 5 && Boolean.TRUE.equals(result)) {
            ReminderUtils.scheduleReminderIfEnabled((Context) target);
        }
    }
}
