package ads.webview;

import adclient.AdClientRegistry;
import adclient.AdListenerProxy;

import adlog.LogConfig;

import adutil.AdLogger;
import adutil.DisplayUtil;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.ads.Ck;
import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.consent_sdk.ConsentFormImpl;
import com.google.android.gms.internal.consent_sdk.ConsentError;
import com.google.android.gms.internal.consent_sdk.s_2;

import consentflow.ConsentUrlHandler;

import java.util.Locale;
import java.util.Objects;

/**
 * Routes each WebViewClient callback by mode to one of three targets: an AdWebHost (0), a
 * wrapped WebViewClient (2) or the s_2 target (3); the reader's mode 1 moved to
 * ReaderWebViewClient. Callbacks a mode does not
 * handle fall back to the WebViewClient defaults. Mode 2 forwards every overridden callback, but
 * URL loading only when aw.n returns false.
 */
public final class ForwardingWebViewClient extends WebViewClient {
    /**
     * Holds the AdWebHost, WebViewClient or s_2 given to the constructor; every callback casts it
     * back according to mode.
     */
    public final Object target;
    /**
     * Set only by the constructors, to 0, 2 or 3, and selects the branch in every switch below.
     */
    public final int mode;

    public ForwardingWebViewClient(AdWebHost host) {
        this.mode = 0;
        Objects.requireNonNull(host);
        this.target = host;
    }

    /**
     * Every mode 2 branch calls methods on this delegate, so it must be non-null.
     */
    public ForwardingWebViewClient(WebViewClient delegate) {
        this.mode = 2;
        this.target = delegate;
    }

    public ForwardingWebViewClient(s_2 consentWall) {
        this.mode = 3;
        Objects.requireNonNull(consentWall);
        this.target = consentWall;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 2:
                ((WebViewClient) target).onPageFinished(view, url);
                break;
            // The E flag on the wall keeps the load message to a single log line even if the page
            // finishes more than once; super is not called in this mode.
            case 3: {
                s_2 consentWall = (s_2) target;
                if (!consentWall.E) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.");
                    consentWall.E = true;
                }
                break;
            }
            default:
                super.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (mode) {
            case 2:
                ((WebViewClient) target).onPageStarted(view, url, favicon);
                break;
            default:
                super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        switch (mode) {
            case 2:
                ((WebViewClient) target).onPageCommitVisible(view, url);
                break;
            default:
                super.onPageCommitVisible(view, url);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        switch (mode) {
            case 2:
                ((WebViewClient) target).doUpdateVisitedHistory(view, url, isReload);
                break;
            default:
                super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        switch (mode) {
            case 2:
                ((WebViewClient) target).onFormResubmission(view, dontResend, resend);
                break;
            default:
                super.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        switch (mode) {
            case 3:
                // consent:// URLs carry the consent wall's actions.
                if (url != null && url.startsWith("consent://")) {
                    ((s_2) target).D.handleUrl(url);
                }
                break;

            case 2:
                ((WebViewClient) target).onLoadResource(view, url);
                break;
            default:
                super.onLoadResource(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Consent mode handles only this older int-code variant; mode 0 falls to super here and
        // reports through the WebResourceRequest variant further down.
        switch (mode) {
            case 3: {
                // Called in case of WebView error (when html fails to load).
                s_2 consentWall = (s_2) target;
                ConsentUrlHandler handler = consentWall.D;
                String errorMessage = String.format(
                        Locale.US,
                        "WebResourceError(%d, %s): %s",
                        errorCode,
                        failingUrl,
                        description);
                // The message is wrapped in a ConsentError with code 2 and delivered through the
                // handler's errorListener, which must be a ConsentFormImpl or the cast throws
                // ClassCastException.
                ConsentError error = new ConsentError(2, errorMessage);
                ((ConsentFormImpl) handler.errorListener).c(error);
                break;
            }
            case 2:
                ((WebViewClient) target).onReceivedError(view, errorCode, description, failingUrl);
                break;
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
            String realm) {
        switch (mode) {
            case 2:
                ((WebViewClient) target).onReceivedHttpAuthRequest(view, handler, host, realm);
                break;
            default:
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
            WebResourceResponse errorResponse) {
        switch (mode) {
            case 2:
                ((WebViewClient) target).onReceivedHttpError(view, request, errorResponse);
                break;
            default:
                super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        switch (mode) {
            case 2:
                ((WebViewClient) target).onReceivedLoginRequest(view, realm, account, args);
                break;
            default:
                super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (mode) {
            case 2:
                ((WebViewClient) target).onReceivedSslError(view, handler, error);
                break;
            default:
                super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError webResourceError) {
        switch (mode) {
            // This variant fires for any failed request, subresources such as images included, not
            // only the main page, so any such error reports a failed ad load.
            case 0: {
                // Report the failed load to the ad listener.
                AdWebHost adWebHost = (AdWebHost) target;
                if (adWebHost.adListener != null) {
                    // Two notifications go out, first the error-object form and then the
                    // numeric-code form; each has its own try, so a RemoteException from the first
                    // does not stop the second.
                    try {
                        adWebHost.adListener.onAdFailedToLoadWithError(
                                Ck.L(
                                        1, null, null));
                    } catch (RemoteException
                            e) {
                        int i = LogConfig.level;
                        AdLogger.warn(
                                "#007 Could not call remote method.", e);
                    }
                }

                // adListener is read again here, so a null listener simply skips the second call
                // as well.
                AdListenerProxy aVar = adWebHost.adListener;
                if (aVar != null) {
                    try {
                        aVar.onAdFailedToLoad(0);
                    } catch (RemoteException e2) {
                        int i2 = LogConfig.level;
                        AdLogger.warn(
                                "#007 Could not call remote method.", e2);
                    }
                }
                break;
            }
            case 2:
                ((WebViewClient) target).onReceivedError(view, request, webResourceError);
                break;
            default:
                super.onReceivedError(view, request, webResourceError);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        switch (mode) {
            // Returning true tells the WebView framework the app has dealt with the lost renderer,
            // so the app process is not killed along with it. A dead WebView cannot be reused, so
            // it is torn down; a null view skips the cleanup but still returns true.
            case 3:
                if (view != null) {
                    String message;
                    if (detail.didCrash()) {
                        message = "crashed";
                    } else {
                        message = "was stopped by system";
                    }
                    Log.w("UserMessagingPlatform",
                            "WebView render process " + message + ". " +
                                    "Renderer priority at exit: "
                                    + detail.rendererPriorityAtExit());
                    // Detaching before destroy() keeps the layout from holding a destroyed
                    // WebView; a view with no parent is destroyed directly.
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        parent.removeView(view);
                    }
                    view.destroy();
                }
                return true;

            case 2:
                return ((WebViewClient) target).onRenderProcessGone(view, detail);
            default:
                return super.onRenderProcessGone(view, detail);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        switch (mode) {
            case 2:
                ((WebViewClient) target).onReceivedClientCertRequest(view, request);
                break;
            default:
                super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType,
                                  SafeBrowsingResponse callback) {
        switch (mode) {
            case 2:
                ((WebViewClient) target).onSafeBrowsingHit(view, request, threatType, callback);
                break;
            default:
                super.onSafeBrowsingHit(view, request, threatType, callback);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        switch (mode) {
            case 2:
                ((WebViewClient) target).onScaleChanged(view, oldScale, newScale);
                break;
            default:
                super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        switch (mode) {
            case 2:
                ((WebViewClient) target).onUnhandledKeyEvent(view, event);
                break;
            default:
                super.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        switch (mode) {
            case 2:
                return ((WebViewClient) target).shouldInterceptRequest(view, url);
            default:
                return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        switch (mode) {
            case 2:
                return ((WebViewClient) target).shouldInterceptRequest(view, request);
            default:
                return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        switch (mode) {
            case 2:
                return ((WebViewClient) target).shouldOverrideKeyEvent(view, event);

            default:
                return super.shouldOverrideKeyEvent(view, event);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (mode) {
            case 3: {
                // consent:// URLs go to the consent handler; returning true
                // cancels the load.
                if (url != null && url.startsWith("consent://")) {
                    ((s_2) target).D.handleUrl(url);
                    return true;
                }
                // Any other URL returns false, so the WebView loads it normally.
                return false;
            }
            // When aw.n accepts the URL, the load is cancelled by returning true and the delegate
            // is never asked; otherwise the delegate's answer is returned.
            case 2:
                return !aw.n(url) ? ((WebViewClient) target)
                        .shouldOverrideUrlLoading(view, url) : true;
            // url must be non-null here because startsWith is called on it directly. URLs under
            // getBaseUrl() leave orientation at 0 and return false, so the WebView loads them;
            // every other URL is consumed and returns true.
            case 0: {
                // Despite its name, this holds the pixel height for adResized and is then reused
                // as the return flag: 0 lets the load proceed, 1 cancels it.
                int orientation = 0;
                AdWebHost webHost = (AdWebHost) target;
                if (!url.startsWith(webHost.getBaseUrl())) {
                    if (url.startsWith("gmsg://noAdLoaded")) {
                        if (webHost.adListener != null) {
                            try {
                                webHost.adListener.onAdFailedToLoadWithError(
                                        Ck.L(3, null, null));
                            } catch (RemoteException e) {
                                int i = LogConfig.level;
                                AdLogger.warn(
                                        "#007 Could not call remote method.", e);
                            }
                        }
                        if (webHost.adListener != null) {
                            try {
                                webHost.adListener.onAdFailedToLoad(3);
                            } catch (RemoteException e2) {
                                int i2 = LogConfig.level;
                                AdLogger.warn(
                                        "#007 Could not call remote method.", e2);
                            }
                        }
                        // noAdLoaded and scriptLoadFailed both send the two failure notifications
                        // and then collapse the host to height 0; they differ only in the codes
                        // passed.
                        webHost.setHeight(0);
                    } else if (url.startsWith("gmsg://scriptLoadFailed")) {
                        if (webHost.adListener != null) {
                            try {
                                webHost.adListener.onAdFailedToLoadWithError(
                                        Ck.L(1, null, null));
                            } catch (RemoteException e3) {
                                int i3 = LogConfig.level;
                                AdLogger.warn(
                                        "#007 Could not call remote method.", e3);
                            }
                        }
                        if (webHost.adListener != null) {
                            try {
                                webHost.adListener.onAdFailedToLoad(0);
                            } catch (RemoteException e4) {
                                int i4 = LogConfig.level;
                                AdLogger.warn(
                                        "#007 Could not call remote method.", e4);
                            }
                        }
                        webHost.setHeight(0);
                    } else if (url.startsWith("gmsg://adResized")) {
                        if (webHost.adListener != null) {
                            try {
                                webHost.adListener.onAdResized();
                            } catch (RemoteException e5) {
                                int i5 = LogConfig.level;
                                AdLogger.warn(
                                        "#007 Could not call remote method.", e5);
                            }
                        }
                        String parameter =
                                Uri.parse(url).getQueryParameter(
                                        "height");
                        if (!TextUtils.isEmpty(parameter)) {
                            try {
                                DisplayUtil displayUtil = AdClientRegistry.instance.displayUtil;
                                orientation =
                                        DisplayUtil.dpToPx(webHost.context, Integer.parseInt(parameter));
                            } catch (NumberFormatException e6) {
                            }
                        }
                        webHost.setHeight(orientation);
                    } else if (!url.startsWith("gmsg://")) {
                        // Any non-gmsg URL outside the base URL counts as a click-out. The
                        // listener hears onAdOpened and then onAdLeftApplication inside one try,
                        // so a RemoteException from the first skips the second.
                        if (webHost.adListener != null) {
                            try {
                                webHost.adListener.onAdOpened();
                                webHost.adListener.onAdLeftApplication();
                            } catch (RemoteException
                                    e7) {
                                int i7 = LogConfig.level;
                                AdLogger.warn(
                                        "#007 Could not call remote method.", e7);
                            }
                        }
                        // The link opens in whichever app handles ACTION_VIEW for it; if none
                        // does, the failure is logged and the load is still cancelled.
                        Intent intent =
                                new Intent(
                                        "android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        try {
                            webHost.context.startActivity(intent);
                        } catch (ActivityNotFoundException e8) {
                            AdLogger.warn("No activity handles " + url, e8);
                        }
                    }
                    // Reached for every URL outside the base URL, overwriting any height, so each
                    // of them returns true.
                    orientation = 1;
                }
                return orientation != 0;
            }
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (mode) {
            case 3:
                String url = request.getUrl().toString();
                // consent:// URLs go to the consent handler; returning true
                // cancels the load.
                if (url != null && url.startsWith("consent://")) {
                    ((s_2) target).D.handleUrl(url);
                    return true;
                }
                return false;
            case 2:
                return !aw.n(request.getUrl().toString())
                        ? ((WebViewClient) target).shouldOverrideUrlLoading(view, request) : true;
            // Mode 0 is not handled here; WebViewClient's default for this overload calls the
            // String overload with the request URL, which reaches the mode 0 branch above.
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
