/*
 * Click listener whose kind picks one of two actions. Kind 0 treats owner as the BillingManager
 * and payload as a ProductDetails: it picks an offer token and builds one ProductDetailsParams. It
 * then launches the billing flow through the shared billing client when one exists, logs the
 * result and dismisses the manager's dialog. Any other kind forwards the click to the payload
 * ClickListener and then calls dispatch(1) on the owner.
 */
package billing;

import app.premium.BillingManager;

import listeners.ClickListener;

import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.ads.Wy;
import com.google.android.gms.internal.play_billing.r_2;

import util.Lists;

import java.util.ArrayList;
import java.util.List;

import common.ActionHandle;
import common.ActionHost;

import dialogs.ProgressDialog;

import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

import purchase.BillingClient;
import purchase.BillingResult;
import purchase.ProductDetails;
import purchase.ProductDetailsParams;
import purchase.SubscriptionOffer;

import logging.DebugLog;
import flow.BillingFlowParams;
import mapping.Mapper;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ClickHandler(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                BillingManager presenter = (BillingManager) this.owner;
                DebugLog.log(new Object[]{"execute"}, 2);
                final ProductDetails details = (ProductDetails) this.payload;
                List subscriptionOfferList = details.subscriptionOfferDetails;
                SubscriptionOffer offer;
                String offerToken;

                // The token comes from the first subscription offer only. A one-time product has no
                // subscription offer and keeps its one-time token below.
                if (subscriptionOfferList == null
                        || (offer = (SubscriptionOffer) subscriptionOfferList.get(0)) == null
                        || (offerToken = offer.offerToken) == null) {
                    offerToken = "";
                }

                // paramsBuilder holds the product in C and the chosen token in D; D is first
                // filled from the one-time offer when there is one.
                Wy paramsBuilder = new Wy();
                paramsBuilder.C = details;
                if (details.oneTimeOffer() != null) {
                    String oneTimeToken = details.oneTimeOffer().offerToken;
                    if (oneTimeToken != null) {
                        paramsBuilder.D = oneTimeToken;
                    }
                }

                // Example: a subscription whose first offer has a null token falls back to the
                // empty string above and fails here; an empty offer list has already failed at
                // get(0) with IndexOutOfBoundsException.
                if (subscriptionOfferList != null) {
                    if (TextUtils.isEmpty(offerToken)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    // For a subscription, this replaces the one-time token above.
                    paramsBuilder.D = offerToken;
                }

                List singleParams = Lists.listOf(new ProductDetailsParams(paramsBuilder));
                ArrayList<ProductDetailsParams> paramsList = new ArrayList<>(singleParams);
                BillingResult result = null;
                // The client is a static field on BillingManager. When it is null, no flow is
                // launched, result stays null and is logged as such, and the dialog is still
                // dismissed.
                BillingClient client = BillingManager.billingClient;
                if (client != null) {
                    if (paramsList.isEmpty()) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }

                    for (ProductDetailsParams params : paramsList) {
                        if (params == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                    }

                    BillingFlowParams flowParams = new BillingFlowParams();
                    // This is true only when the product's JSON has a non-empty packageName;
                    // optString returns an empty string for an absent key, so a missing key counts
                    // as no package.
                    flowParams.hasPackageName =
                            !paramsList.get(0).productDetails.json.optString("packageName").isEmpty();
                    boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                    boolean noExternalId = TextUtils.isEmpty(null);
                    if (hasOldPurchase && !noExternalId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    flowParams.mapper = new Mapper(22);
                    flowParams.extraList = new ArrayList<>();
                    flowParams.productDetailsParamsList = r_2.j(paramsList);
                    // The manager's activity must be a MenuActivity, or this cast throws
                    // ClassCastException.
                    result = client.launchBillingFlow((MenuActivity) presenter.activity, flowParams);
                }

                DebugLog.logResult(result);
                // Dismissal runs in both the launched case and the no-client case, so the progress
                // dialog closes after either path.
                ProgressDialog dialog = (ProgressDialog) presenter.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }

            default: {
                ActionHost host = (ActionHandle) this.owner;
                ClickListener listener = (ClickListener) this.payload;
                // The listener runs before dispatch(1), so the host is told of the click only
                // after the listener has handled it.
                listener.onClick(v);
                host.dispatch(1);
                break;
            }
        }

    }
}
