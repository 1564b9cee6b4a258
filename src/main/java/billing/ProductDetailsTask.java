/*
 * Runnable posted to the activity's UI thread. Kind 0 walks the manager's products and reads the
 * billing period of the first pricing phase of each product's first subscription offer. It then
 * binds each product's price into the matching view of the manager's dialog. Any other kind
 * recreates the MenuActivity.
 */
package billing;

import app.premium.BillingManager;

import checks.Preconditions;

import com.sanityaudio.premium.PriceView;

import common.PricingPhaseList;

import dialogs.ProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import purchase.PricingPhase;
import purchase.ProductDetails;
import purchase.SubscriptionOffer;

import sanity.learnenglishwithaudiobooks.R;
import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

public final class ProductDetailsTask implements Runnable {
    public final int kind;
    public final BillingManager owner;

    public ProductDetailsTask(BillingManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int i = 0;

                // The size is read once, so items added to products while this loop runs are not
                // visited.
                for (int size = ((List) owner.products).size(); i < size; ++i) {
                    final ProductDetails details = (ProductDetails) ((List) owner.products).get(i);
                    List<SubscriptionOffer> subscriptionOfferList = details.subscriptionOfferDetails;
                    SubscriptionOffer offer;

                    // Stays null for a one-time product, or when the offer, the phase list or the
                    // phase is null; a null period falls to the one-time branch below.
                    String period = null;

                    if (subscriptionOfferList != null) {
                        // Only the first offer and its first pricing phase are read; an empty list
                        // makes get(0) throw IndexOutOfBoundsException.
                        offer = subscriptionOfferList.get(0);
                        if (offer != null) {
                            PricingPhaseList list = offer.pricingPhases;
                            if (list != null) {
                                ArrayList<PricingPhase> pricingPhases = (ArrayList<PricingPhase>) list.phases;

                                if (pricingPhases != null) {
                                    PricingPhase phase = pricingPhases.get(0);

                                    if (phase != null) {
                                        period = phase.billingPeriod;
                                        Locale locale = Locale.ROOT;
                                        Preconditions.checkNotNullExpressionValue(locale, "ROOT");
                                        if (period != null) {
                                            // Periods are ISO 8601 durations; uppercasing with
                                            // Locale.ROOT makes "p1m" match "P1M" whatever the
                                            // device locale.
                                            period = period.toUpperCase(locale);
                                            Preconditions.checkNotNullExpressionValue(period, "toUpperCase(...)");
                                        }
                                    }
                                }
                            }
                        }
                    }

                    PriceView priceView = null;
                    // Example: "P1M" binds into month_price with 1, "P1Y" binds into year_price
                    // with 12, and any other or missing period binds into one_time_price with 0.
                    if (Preconditions.areEqual(period, "P1M")) {
                        ProgressDialog dialog = (ProgressDialog) owner.dialog;
                        // Without a dialog, priceView stays null, but bindPrice is still called.
                        if (dialog != null) {
                            priceView = dialog.findViewById(R.id.month_price);
                        }
                        owner.bindPrice(details, 1, priceView);
                    } else if (Preconditions.areEqual(period, "P1Y")) {
                        ProgressDialog dialog = (ProgressDialog) owner.dialog;
                        if (dialog != null) {
                            priceView = dialog.findViewById(R.id.year_price);
                        }
                        owner.bindPrice(details, 12, priceView);
                    } else {
                        ProgressDialog dialog = (ProgressDialog) owner.dialog;
                        if (dialog != null) {
                            priceView = dialog.findViewById(R.id.one_time_price);
                        }
                        owner.bindPrice(details, 0, priceView);
                    }
                }
                break;

            default:
                ((MenuActivity) owner.activity).recreate();
                break;
        }

    }
}
