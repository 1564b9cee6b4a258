/*
 * Click handler shared by several screens, where the int type picks the action and the Object
 * target is what it acts on. onClick casts target to the class its type expects. Types 0 to 3
 * finish an activity, and type 4 asks a book list fragment to load more. Any other type treats
 * target as a footer holder and passes that holder's position to its adapter's item click
 * listener.
 */
package app.consent;

import android.view.View;

import app.ixdemex.BookListFragment;

import sanity.learnenglishwithaudiobooks.FooterViewHolder;
import sanity.learnenglishwithaudiobooks.OnItemClickListener;
import sanity.learnenglishwithaudiobooks.activities.IxdeMexActiviy;
import sanity.learnenglishwithaudiobooks.activities.FeedbackActivity;
import sanity.learnenglishwithaudiobooks.activities.HistoryActivity;
import sanity.learnenglishwithaudiobooks.activities.PrefsActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActivityClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A target whose class does not match its type fails with a ClassCastException at the
        // cast.
        switch (this.type) {
            case 0:
                ((IxdeMexActiviy) this.target).finish();
                break;
            case 1:
                ((FeedbackActivity) this.target).finish();
                break;
            case 2:
                ((HistoryActivity) this.target).finish();
                break;
            case 3:
                ((PrefsActivity) this.target).finish();
                break;
            case 4:
                ((BookListFragment) this.target).loadMore();
                break;
            default:
                FooterViewHolder footerHolder = (FooterViewHolder) this.target;
                int pos = footerHolder.getItemPosition();
                OnItemClickListener listener = footerHolder.adapter.itemClickListener;
                // The call is skipped when the adapter has no listener set or the holder reports
                // position -1.
                if (listener != null && pos != -1) {
                    listener.onItemClick(pos);
                    break;
                }
                break;
        }
    }
}
