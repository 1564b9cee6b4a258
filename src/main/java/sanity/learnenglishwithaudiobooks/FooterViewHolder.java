/*
 * Holds the footer row of AudiobookAdapter and wires its privacy button to an
 * ActivityClickListener built with the value 8 and this holder.
 */
package sanity.learnenglishwithaudiobooks;

import recycler.BaseViewHolder;

import app.consent.ActivityClickListener;

import android.view.View;

public final class FooterViewHolder extends BaseViewHolder {

    public final AudiobookAdapter adapter;

    public FooterViewHolder(AudiobookAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.findViewById(R.id.btnPrivacy).setOnClickListener(new ActivityClickListener(8, this));
    }
}
