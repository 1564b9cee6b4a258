/*
 * Receives product-details results for a BillingManager. It appends every returned ProductDetails
 * to the manager's products list, then posts a ProductDetailsTask of kind 0 to the activity's UI
 * thread to render prices. Kind 0 also logs the result and whether the shared billing client is
 * ready; other kinds skip that logging.
 */
package billing;

import app.premium.BillingManager;

import checks.Preconditions;

import java.util.AbstractCollection;
import java.util.List;

import logging.DebugLog;

import purchase.BillingClient;
import purchase.BillingResult;

import results.ProductDetailsResult;

import sanity.learnenglishwithaudiobooks.activities.MenuActivity;

public final class ProductDetailsCallback {
    public final int kind;
    public final BillingManager owner;

    public ProductDetailsCallback(BillingManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onProductDetailsResponse(BillingResult res, ProductDetailsResult productDetailsResult) {
        switch (kind) {
            case 0: {
                Preconditions.checkNotNullParameter(res, "res");
                DebugLog.log(new Object[]{res}, 3);
                BillingClient client = BillingManager.billingClient;
                DebugLog.log(new Object[]{client != null ? Boolean.valueOf(client.isReady()) : null}, 3);
                BillingManager presenter = owner;
                List list = (List) presenter.products;
                // The result list is appended rather than swapped in, so repeated responses
                // accumulate entries in products; a null list fails the precondition check before
                // anything is added.
                AbstractCollection collection = (AbstractCollection) productDetailsResult.productDetailsList;
                Preconditions.checkNotNullExpressionValue(collection, "getProductDetailsList(...)");
                list.addAll(collection);
                // The append happens on the calling thread and rendering is posted to the UI
                // thread, so the task reads the list after this update.
                ProductDetailsTask task = new ProductDetailsTask(presenter, 0);
                ((MenuActivity) presenter.activity).runOnUiThread(task);
                break;
            }
            default: {
                Preconditions.checkNotNullParameter(res, "res");
                BillingManager presenter = owner;
                List list = (List) presenter.products;
                AbstractCollection collection = (AbstractCollection) productDetailsResult.productDetailsList;
                Preconditions.checkNotNullExpressionValue(collection, "getProductDetailsList(...)");
                list.addAll(collection);
                ProductDetailsTask task = new ProductDetailsTask(presenter, 0);
                ((MenuActivity) presenter.activity).runOnUiThread(task);
                break;
            }
        }

    }
}
