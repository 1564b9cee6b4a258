// Stand-in for the premium library's price card: shows the price with its currency and the per-month (or one-time) line.
package com.sanityaudio.premium;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PriceView extends TextView {
    public String price = "", currency = "", monthlyPrice = "";

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(String price) {
        this.price = price;
        update();
    }

    public void setCurrency(String currency) {
        this.currency = currency;
        update();
    }

    public void setMonthlyPrice(String monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
        update();
    }

    private void update() {
        setText(price + " " + currency + "\n" + monthlyPrice);
    }
}
