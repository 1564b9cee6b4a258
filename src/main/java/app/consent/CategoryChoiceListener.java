/*
 * Opens IxdeMexActiviy with COLLECT_CATEGORY_ACTION, passing the category at the clicked index of
 * choices as CATEGORY_EXTRA.
 */
package app.consent;

import android.content.DialogInterface;
import android.content.Intent;

import sanity.learnenglishwithaudiobooks.activities.IxdeMexActiviy;
import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

/**
 * A category picked in the main menu's category dialog opens its list. choices is the dialog's
 * String[] of categories.
 */
public final class CategoryChoiceListener implements DialogInterface.OnClickListener {
    public final BaseThemedActivity activity;
    /**
     * Held as Object and cast to String[] on each click.
     */
    public final Object choices;

    public CategoryChoiceListener(BaseThemedActivity activity, Object target) {
        this.activity = activity;
        this.choices = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
                // The activity must be a MenuActivity and choices a String[], or these casts throw
                // ClassCastException. The dialog's index i selects the category, so choices must
                // list the categories in the dialog's order.
                MenuActivity menuActivity = (MenuActivity) this.activity;
                // The chosen category is passed to the list screen with the
                // COLLECT_CATEGORY_ACTION action.
                menuActivity.startActivity(new Intent(menuActivity, IxdeMexActiviy.class)
                        .setAction("COLLECT_CATEGORY_ACTION")
                        .putExtra("CATEGORY_EXTRA", ((String[]) this.choices)[i]));
    }
}
