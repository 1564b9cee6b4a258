/*
 * Builds the ad search URL for an AdWebHost off the main thread and then loads it into the host's
 * WebView. doInBackground encodes the host's search parameters as a query string and passes it,
 * with the base URL and a # separator, to b1_2.q. onPostExecute runs on the UI thread and loads
 * the resulting string if both it and the WebView exist.
 */
package ads.webview;

import adclient.AdRequestParams;

import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.ka;
import com.google.android.gms.internal.play_billing.b1_2;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class QueryUrlTask extends AsyncTask {
    public final AdWebHost host;
    public QueryUrlTask(AdWebHost host) {
        Objects.requireNonNull(host);
        this.host = host;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        AdWebHost adWebHost = host;
        // Only the encoded query of this Uri is used; its scheme and path are built but dropped
        // when the final string is formed.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https://").appendEncodedPath((String) ka.d.r());
        AdRequestParams paramsValues = adWebHost.searchParams;
        String query = (String) paramsValues.query;
        // A null query is left out, while pubId and mappver are always appended.
        if (query != null) {
            builder.appendQueryParameter("query", query);
        }
        String param = (String) paramsValues.publisherId;
        builder.appendQueryParameter("pubId", param);
        String version = (String) paramsValues.appVersion;
        builder.appendQueryParameter("mappver", version);
        // extraParams is a TreeMap, so extra keys follow the fixed ones in sorted key order; for
        // example query shoes, pubId p, mappver v and extras {b=2, a=1} give
        // query=shoes&pubId=p&mappver=v&a=1&b=2.
        TreeMap treeParams = (TreeMap) paramsValues.extraParams;
        Set keySet = treeParams.keySet();
        Iterator iterator = keySet.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String parameter = (String) treeParams.get(key);
            builder.appendQueryParameter(key, parameter);
        }
        Uri uri = builder.build();
        String trimUrl = adWebHost.getBaseUrl();
        String encodedQuery = uri.getEncodedQuery();
        // The StringBuilder is presized for the base URL, one separator character and the encoded
        // query.
        return b1_2.q(new StringBuilder(trimUrl.length() + 1 + String.valueOf(encodedQuery).length()), trimUrl, "#", encodedQuery);
    }

    @Override
    public final void onPostExecute(Object result) {
        WebView webView = host.webView;
        String trimUrl = (String) result;
        if (webView != null && trimUrl != null) {
            webView.loadUrl(trimUrl);
        }
    }
}
