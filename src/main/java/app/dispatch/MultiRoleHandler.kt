/*
 * Bundles unrelated callbacks into one class whose behaviour is picked by an integer kind and a
 * single untyped delegate, both set by each constructor. Every interface method casts delegate to
 * the type it expects, such as a layout manager, an app context, a crash controller or a mutable
 * state, and then forwards to it. A method therefore only works on an instance built by the
 * matching constructor. onUploadComplete and logEvent also branch on kind to choose between two
 * delegate types. incrementTableCounts and collect share the int-array state created by the
 * table-count constructor.
 */
package app.dispatch

import accessibility.ViewCommand

import app.analytics.AppContext
import app.analytics.AppContext2
import app.analytics.Component
import app.analytics.ConsentHolder
import app.analytics.Flags
import app.analytics.MeasurementUtils
import app.analytics.ServiceComponent
import app.analytics.UploadCallback

import audio.AudioEventRunnable
import audio.AudioPlayer

import boundary.BoundaryCasts

import common.SharedHandler

import concurrency.NamedThreadFactory

import connector.EventConnector
import connector.EventConnectorImpl

import crash.CrashController
import crash.CrashHandlingTask
import crash.DirectExecutor
import crash.TaskAwaiter

import di.InstanceFactory

import events.EventReceiver

import flow.MutableState

import imagecache.MemoryCache

import listeners.MeasurementEventForwarder

import medialog.MediaLog

import messaging.MessagePayload

import profiles.InstallCallback

import providers.ValueSource

import recycler.BoundsCallback
import recycler.ListLayoutManager
import recycler.ListLayoutParams

import registry.Defaults
import registry.EventSink

import runnables.LogEventRunnable

import settings.AppSettings

import sqlite.Connection
import sqlite.ConnectionDriver

import sqlitedriver.DatabaseConnection

import sqlitehelper.OpenHelper

import store.EntryStore

import support.ValueHolder

import tasks.CompletionSource
import app.analytics.PendingTask
import tasks.SuccessListener
import tasks.TaskContinuation

import taskutil.TaskResults

import threads.ThreadChecks

import tracker.TableStateCollector

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.internal.ads.JK
import com.google.android.gms.internal.ads.Ps
import com.google.android.gms.internal.ads.Uv
import com.google.android.gms.internal.ads.he
import com.google.android.gms.internal.consent_sdk.ConsentComponents
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.play_billing.b1_2
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.material.behavior.SwipeDismissBehavior

import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is fixed at construction while delegate is a var, so replacing delegate with an object of
 * another type makes later casts throw ClassCastException at run time rather than fail at compile
 * time.
 */
class MultiRoleHandler(
    @JvmField val kind: Int,
    @JvmField var delegate: Any?
) : WebMessageListenerBoundaryInterface,
    UploadCallback,
    ValueSource,
    SuccessListener,
    ViewCommand,
    InstallCallback,
    BoundsCallback,
    InstanceFactory,
    EventReceiver,
    TaskContinuation,
    ConnectionDriver {

    companion object {
        /**
         * Picks a default delegate for the (kind, marker) constructor. 20 gives an EntryStore, 8 a
         * Defaults.create() result, 19 a PendingTask, 22 a CopyOnWriteArrayList and 3 null. Every
         * other kind, for example 5, falls through to an empty LinkedHashSet.
         */
        private fun initialDelegate(kind: Int): Any? =
            when (kind) {
                20 -> EntryStore()
                8  -> Defaults.create()
                else -> {
                    when (kind) {
                        19 -> PendingTask()
                        22 -> CopyOnWriteArrayList<Any?>()
                        3  -> null
                        else -> LinkedHashSet<Any?>()
                    }
                }
            }

        // The cache gets a seventh of the app's memory class, in bytes.
        private fun createMemoryCache(context: Context): MemoryCache {
            val activityManager = context.getSystemService("activity") as ActivityManager
            // When bit 0x100000 of the application flags is set, the large memory class is read
            // instead of the normal one.
            val memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) activityManager.largeMemoryClass
            else activityManager.memoryClass
            // Example: a memory class of 256 gives 256 * 1048576 / 7 = 38347922 bytes after
            // integer division. The multiplication is done in Long, so it cannot overflow Int
            // before the division.
            return MemoryCache((memoryClass * 1048576L / 7L).toInt(), 0)
        }
    }

    /**
     * Runs under the controller's monitor, so two threads crashing at once are handled one after
     * the other. The handling work is submitted to the controller's common worker, and this thread
     * blocks until it finishes.
     */
    fun handleUncaughtException(provider: b_2, thread: Thread, e: Throwable) {
        val controller = delegate as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"$e\" from thread ${thread.name}"
            // The debug line is only written when the tag is loggable at level 3.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadChecks.verifyThread()
            // The timestamp is read before submission, so it does not include any wait for the
            // worker.
            val timestamp = System.currentTimeMillis()
            val task = controller.workers.common.submit(CrashHandlingTask(controller, timestamp, e, thread, provider))
            // A timeout or any other failure while waiting is logged and swallowed, so this method
            // returns normally either way.
            try { TaskAwaiter.await(task) }
            catch (e1: TimeoutException) { Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null) }
            catch (e1: Exception) { Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e1) }
        }
    }

    /**
     * Unwraps a web message through the boundary casts and reads its payload. It then hands a JSON
     * string shaped like {"method": ..., "data": {...}} to the bridge reached through the Ps
     * delegate.
     */
    override fun onPostMessage(
        webview: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val bi = BoundaryCasts.castTo(
            WebMessageBoundaryInterface::class.java, message
        ) as WebMessageBoundaryInterface
        // Each incoming port is wrapped in its own SharedHandler(15), whose target is the port
        // cast to the port boundary interface.
        val ports = bi.ports.mapIndexed { i, handler ->
            SharedHandler(15).apply {
                target = BoundaryCasts.castTo(
                    WebMessagePortBoundaryInterface::class.java, handler
                ) as WebMessagePortBoundaryInterface
            }
        }.toTypedArray<SharedHandler?>()

        // When the guard is false, the message's plain data field is read. Otherwise the payload
        // type decides: 0 reads a string, 1 an array buffer, and any other type yields null, which
        // skips the rest of the method.
        val webMessage: MessagePayload? = run {
            if (!l.a.b())
                return@run MessagePayload(bi.data)
            val pbi = BoundaryCasts.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                bi.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            when (pbi.type) {
                0 ->
                    MessagePayload(pbi.asString)
                1 ->
                    MessagePayload(pbi.asArrayBuffer)
                else -> null
            }
        }

        webMessage?.let { payload ->
            val iobi: IsomorphicObjectBoundaryInterface = BoundaryCasts.castTo(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy
            ) as JsReplyProxyBoundaryInterface

            val peer = iobi.getOrCreatePeer(DirectExecutor(2, iobi)) as ReplyProxyPeer

            val ps = delegate as Ps
            val type = payload.type
            // Only string payloads are accepted here.
            if (type != 0) {
                // A payload of any non-string type, such as an array buffer of type 1, throws
                // IllegalStateException out of this callback instead of being dropped.
                throw IllegalStateException(
                    b1_2.q(
                        StringBuilder("Wrong data accessor type detected. "),
                        when (type) {
                            0 -> "String"
                            1 -> "ArrayBuffer"
                            else -> "Unknown"
                        },
                        " expected, but got ",
                        "String"
                    )
                )
            }
            val bridge = ps.D as he
            // getString and getJSONObject throw JSONException when "method" or "data" is missing
            // or has the wrong type, so such messages are logged by the catch below and dropped.
            try {
                val json = JSONObject(payload.data)
                val method = json.getString("method")
                val data = json.getJSONObject("data")
                (bridge.E as Uv).e(method, data)
            } catch (e: JSONException) {
                JK.q("Error parsing JS message", e)
            }
        }
    }

    override fun getChildAt(i: Int): View? = (delegate as ListLayoutManager).childAt(i)

    override fun getChildCount(): Int = (delegate as ListLayoutManager).topPadding()

    /**
     * Only writes a fixed diagnostic line and never touches the delegate, so it works on an
     * instance of any kind.
     */
    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Adds the decoration inset and the bottom margin to the view's bottom edge. For bottom 100,
     * inset 4 and margin 8 it returns 112.
     */
    override fun getBottomInset(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ListLayoutParams
        return view.bottom + (view.layoutParams as ListLayoutParams).decorInsets.bottom + layoutParams.bottomMargin
    }

    /**
     * Height minus bottom padding: a layout 1000 pixels tall with 24 bottom padding gives 976.
     */
    override fun remainingCount(): Int {
        val layoutManager = delegate as ListLayoutManager
        return layoutManager.height.minus(layoutManager.bottomPadding())
    }

    /**
     * The error is always logged first. The event runnable is only posted when the dispatcher has
     * a handler; with none, the error reaches no listener.
     */
    fun onAudioSinkError(e: Exception) {
        MediaLog.logError("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (delegate as AudioPlayer).eventDispatcher
        val handler: Handler? = dispatcher.handler
        handler?.post(AudioEventRunnable(dispatcher, e, 7))
    }

    /**
     * Reached from logEvent for kind 12. The delegate cast happens before the tag check, so a
     * wrong delegate fails with ClassCastException whatever the tag.
     */
    private fun logFirebaseAnalyticsEvent(tag: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(tag)
        val consentHolder = delegate as ConsentHolder
        // Only an empty or null tag gets through; any non-empty tag throws IllegalStateException.
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Logs an event named "_err" with origin "auto", passing both the wall-clock time and the
        // elapsed-realtime value read together. The name given to logEvent is not used on this
        // path.
        consentHolder.logEventAt("auto", "_err", bundle, true, true, currentTimeMillis, SystemClock.elapsedRealtime())
    }

    // Handles the response of the deferred deep link request.
    override fun onUploadComplete(responseCode: Int, e: IOException?, bs: ByteArray?) {
        // Kind 9 reads the app context from a ServiceComponent delegate, while every other kind
        // treats delegate itself as the AppContext. Both branches then follow the same steps.
        when (kind) {
            9 -> {
                val component: Component = delegate as ServiceComponent
                // Success means code 200, 204 or 304 with no exception. A 500, or a 200 that
                // carries an IOException, goes to the warning at the end of this branch.
                if ((responseCode == 200 || responseCode == 204 || responseCode == 304) && e == null) {
                    val appContext = component.appContext as AppContext
                    val preferences = appContext.preferences
                    val utils = appContext.utils
                    AppContext.checkInitialized(preferences)
                    // The retrieved flag is set before the body is read, so an empty, blank-link
                    // or unparsable response still counts as retrieved.
                    preferences.deepLinkRetrieved.set(true)
                    val logger = appContext.logger
                    if (bs != null && bs.isNotEmpty()) {
                        // Kotlin's String(ByteArray) decodes the body as UTF-8.
                        val response = String(bs)
                        try {
                            val json = JSONObject(response)
                            // optString and optDouble never throw for missing keys. An absent
                            // deeplink becomes "" and ends here, and an absent timestamp becomes
                            // 0.0.
                            val deepLink = json.optString("deeplink", "")
                            if (TextUtils.isEmpty(deepLink)) {
                                AppContext.checkLogger(logger)
                                logger.debug.log("Deferred Deep Link is empty.")
                                return
                            }
                            val gclid = json.optString("gclid", "")
                            val gbraid = json.optString("gbraid", "")
                            val gadSource = json.optString("gad_source", "")
                            val timestamp = json.optDouble("timestamp", 0.0)
                            val bundle = Bundle()
                            AppContext.checkInitialized(utils)
                            val valid = utils.isValidDeepLink(deepLink)
                            val config = appContext.config
                            // A link that fails validation is logged and never saved. A campaign
                            // event is still logged when the flag and app check pass, but with
                            // false instead of true as the last argument to addCampaignData.
                            if (!valid) {
                                AppContext.checkLogger(logger)
                                logger.warning.logFormat("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
                                O1_2.a()
                                if (config.isEnabled(null, Flags.DEEP_LINK_CAMPAIGN) && MeasurementUtils.isSupportedApp(appContext.appInfo().appId())) {
                                    utils.addCampaignData(bundle, Uri.parse(deepLink), false)
                                    bundle.putString("_cis", "ddp")
                                    val consentHolder = appContext.consentHolder
                                    AppContext.checkComponent(consentHolder)
                                    consentHolder.logInternalEvent("auto", bundle, "_cmp")
                                }
                                return
                            }
                            // gbraid and gad_source are only added when non-empty, while gclid is
                            // always put, even as an empty string.
                            if (!TextUtils.isEmpty(gbraid)) {
                                bundle.putString("gbraid", gbraid)
                            }
                            if (!TextUtils.isEmpty(gadSource)) {
                                bundle.putString("gad_source", gadSource)
                            }
                            bundle.putString("gclid", gclid)
                            bundle.putString("_cis", "ddp")
                            O1_2.a()
                            if (config.isEnabled(null, Flags.DEEP_LINK_CAMPAIGN) && MeasurementUtils.isSupportedApp(appContext.appInfo().appId())) {
                                utils.addCampaignData(bundle, Uri.parse(deepLink), true)
                            }
                            val consentHolder = appContext.consentHolder
                            AppContext.checkComponent(consentHolder)
                            consentHolder.logInternalEvent("auto", bundle, "_cmp")
                            // The link is saved only after the campaign event has been logged,
                            // together with the timestamp read above.
                            utils.saveDeepLink(deepLink, timestamp)
                            return
                        } catch (parseError: JSONException) {
                            val errorLogger = appContext.logger
                            AppContext.checkLogger(errorLogger)
                            errorLogger.error.logArg(parseError, "Failed to parse the Deferred Deep Link response. exception")
                            return
                        }
                    }
                    AppContext.checkLogger(logger)
                    logger.debug.log("Deferred Deep Link response empty.")
                    return
                }
                // Both a non-success code and a thrown exception reach this warning, which gets
                // the code and the exception; the exception may be null.
                val logger = (component.appContext as AppContext).logger
                AppContext.checkLogger(logger)
                logger.warning.logArgs(responseCode, e, "Network Request for Deferred Deep Link failed. response, exception")
            }
            else -> {
                // Same flow as the kind 9 branch, but delegate is cast straight to AppContext and
                // the logger is read once up front.
                val appContext = delegate as AppContext
                val logger = appContext.logger
                if ((responseCode == 200 || responseCode == 204 || responseCode == 304) && e == null) {
                    val preferences = appContext.preferences
                    AppContext.checkInitialized(preferences)
                    preferences.deepLinkRetrieved.set(true)
                    if (bs != null && bs.isNotEmpty()) {
                        val response = String(bs)
                        try {
                            val json = JSONObject(response)
                            val deepLink = json.optString("deeplink", "")
                            if (TextUtils.isEmpty(deepLink)) {
                                AppContext.checkLogger(logger)
                                logger.debug.log("Deferred Deep Link is empty.")
                                return
                            }
                            val gclid = json.optString("gclid", "")
                            val gbraid = json.optString("gbraid", "")
                            val gadSource = json.optString("gad_source", "")
                            val timestamp = json.optDouble("timestamp", 0.0)
                            val bundle = Bundle()
                            val utils = appContext.utils
                            AppContext.checkInitialized(utils)
                            val valid = utils.isValidDeepLink(deepLink)
                            val consentHolder = appContext.consentHolder
                            val config = appContext.config
                            if (!valid) {
                                AppContext.checkLogger(logger)
                                logger.warning.logFormat("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
                                O1_2.a()
                                if (config.isEnabled(null, Flags.DEEP_LINK_CAMPAIGN) && MeasurementUtils.isSupportedApp(appContext.appInfo().appId())) {
                                    utils.addCampaignData(bundle, Uri.parse(deepLink), false)
                                    bundle.putString("_cis", "ddp")
                                    consentHolder.logInternalEvent("auto", bundle, "_cmp")
                                }
                                return
                            }
                            if (!TextUtils.isEmpty(gbraid)) {
                                bundle.putString("gbraid", gbraid)
                            }
                            if (!TextUtils.isEmpty(gadSource)) {
                                bundle.putString("gad_source", gadSource)
                            }
                            bundle.putString("gclid", gclid)
                            bundle.putString("_cis", "ddp")
                            O1_2.a()
                            if (config.isEnabled(null, Flags.DEEP_LINK_CAMPAIGN) && MeasurementUtils.isSupportedApp(appContext.appInfo().appId())) {
                                utils.addCampaignData(bundle, Uri.parse(deepLink), true)
                            }
                            consentHolder.logInternalEvent("auto", bundle, "_cmp")
                            utils.saveDeepLink(deepLink, timestamp)
                            return
                        } catch (parseError: JSONException) {
                            AppContext.checkLogger(logger)
                            logger.error.logArg(parseError, "Failed to parse the Deferred Deep Link response. exception")
                            return
                        }
                    }
                    AppContext.checkLogger(logger)
                    logger.debug.log("Deferred Deep Link response empty.")
                    return
                }
                AppContext.checkLogger(logger)
                logger.warning.logArgs(responseCode, e, "Network Request for Deferred Deep Link failed. response, exception")
            }
        }
    }

    /**
     * Returns the package name of the Context held in the ValueHolder delegate. A null package
     * name throws NullPointerException with the provider message instead of returning null.
     */
    override fun get(): Any {
        return ((delegate as ValueHolder).value as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Kind 12 goes to the consent-holder path; all other kinds need an AppContext2 delegate.
     */
    fun logEvent(tag: String?, bundle: Bundle?, name: String?) {
        when (kind) {
            12 -> logFirebaseAnalyticsEvent(tag, bundle)
            else -> {
                val empty = TextUtils.isEmpty(tag)
                val service = delegate as AppContext2
                // An empty tag drops the event. The error is only logged when the service already
                // has an app context, so with none the event is dropped silently.
                if (empty) {
                    val appContext = service.appContext
                    if (appContext != null) {
                        val logger = appContext.logger
                        AppContext.checkLogger(logger)
                        logger.error.logArg(name, "AppId not known when logging event")
                    }
                } else {
                    // A non-empty tag is handled asynchronously: a LogEventRunnable carrying this
                    // handler, the tag, the name and the bundle is posted to the service's worker,
                    // and this call returns after posting.
                    service.worker().post(LogEventRunnable(this, tag, name, bundle))
                }
            }
        }
    }

    /**
     * Maps the result code to a label. Codes not listed, such as 9, give an empty string that is
     * still logged.
     */
    override fun onInstallResult(i: Int, data: Serializable?) {
        val logMsg = when (i) {
            1  -> "RESULT_INSTALL_SUCCESS"
            2  -> "RESULT_ALREADY_INSTALLED"
            3  -> "RESULT_UNSUPPORTED_ART_VERSION"
            4  -> "RESULT_NOT_WRITABLE"
            5  -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6  -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7  -> "RESULT_IO_EXCEPTION"
            8  -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for those codes
        // data must be a Throwable or null; all other codes become debug lines. The result code is
        // then stored on the receiver in every case.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", logMsg)
        } else {
            Log.e("ProfileInstaller", logMsg, data as Throwable?)
        }
        (delegate as ProfileInstallReceiver).setResultCode(i)
    }

    /**
     * Forwards the bundle as event "_ae" with origin "clx". The cast to EventConnectorImpl fails
     * for any other EventConnector implementation.
     */
    override fun logAutoEvent(bundle: Bundle?) {
        ((delegate as EventConnector) as EventConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    /**
     * Advertises two features to the boundary. A type 1 payload, which the second one permits,
     * still meets the string-only check in onPostMessage.
     */
    override fun getSupportedFeatures(): Array<String?> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    /**
     * Returns false with the view untouched when the behavior's r check fails. Otherwise the view
     * is moved a full width sideways, made fully transparent and reported to the listener.
     */
    override fun dismissView(view: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        if (!behavior.r(view)) return false

        val isRtl = view.layoutDirection == 1
        val swipeDirection = behavior.e
        // The offset is negative, moving the view left, when swipeDirection is 0 in a
        // right-to-left layout or 1 in a left-to-right layout, and positive otherwise. For
        // example, a view 300 pixels wide with direction 1 in a left-to-right layout moves by
        // -300.
        val endAlphaOffset: Int = view.width.let { width ->
            if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) -width
            else width
        }

        view.offsetLeftAndRight(endAlphaOffset)
        view.alpha = 0f

        // Notify the dismiss listener, if one is set
        val listener: SharedHandler? = behavior.b
        listener?.onViewDismissed(view)

        return true
    }

    /**
     * fileName is ignored: every call wraps the helper's writable database in a new
     * DatabaseConnection.
     */
    override fun openFile(fileName: String): Connection =
        DatabaseConnection((delegate as OpenHelper).writableDatabase())

    /**
     * Subtracts the decoration inset and the top margin from the view's top edge. Top 50, inset 4
     * and margin 8 give 38.
     */
    override fun getTopInset(view: View): Int {
        val params: ViewGroup.MarginLayoutParams = view.layoutParams as ListLayoutParams
        return view.top - (view.layoutParams as ListLayoutParams).decorInsets.top - params.topMargin
    }

    // Atomically bumps the counter of every table whose index is in tableIds.
    fun incrementTableCounts(tableIds: Set<Int>) {
        // An empty set returns at once without reading or writing the state.
        if (tableIds.isEmpty()) return
        // Each pass rereads the current array and builds a fresh copy, so when compareAndSet
        // reports failure the loop retries on the newer counts. For counts [2, 0, 5] and ids {0,
        // 2} the new array is [3, 0, 6]. Ids outside the array's range are ignored, because only
        // existing indices are checked against the set.
        while (true) {
            val state = delegate as MutableState
            val expected = state.getCurrent() as IntArray
            val updated = IntArray(expected.size) { i ->
                if (i in tableIds) expected[i] + 1 else expected[i]
            }
            if (state.compareAndSet(expected, updated)) break
        }
    }

    /**
     * With no core threads, no upper bound and a SynchronousQueue, each task goes straight to an
     * idle thread or starts a new one. Idle threads end after 60 seconds.
     */
    constructor(threadFactory: NamedThreadFactory) : this(
        1,
        ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    )

    /**
     * Starts every table counter at zero. This array is the state that incrementTableCounts
     * updates and collect observes.
     */
    constructor(tableCount: Int) : this(24, MutableState(IntArray(tableCount)))

    /**
     * The delegate that logEvent uses for kinds other than 12.
     */
    constructor(service: AppContext2) : this(13, service)

    /**
     * Kind 12 sends logEvent to the consent-holder path.
     */
    constructor(consentHolder: ConsentHolder) : this(12, consentHolder)

    /**
     * Kind 29 gives openFile its helper.
     */
    constructor(openHelper: OpenHelper) : this(29, openHelper)

    /**
     * The body runs after the primary constructor, so kind and delegate are already set when the
     * forwarder built from this instance is passed to the sdk. The sink becomes the delegate.
     */
    constructor(sdk: AppMeasurementSdk, sink: EventSink) : this(17, sink) {
        sdk.a(MeasurementEventForwarder(this))
    }

    // The outer handler is only required to be non-null.
    constructor(outer: MultiRoleHandler, holder: ValueHolder) : this(18, holder)

    /**
     * marker is never read; it only gives this constructor a signature distinct from the primary
     * one, and the delegate comes from initialDelegate.
     */
    constructor(kind: Int, marker: Byte) : this(kind, initialDelegate(kind))

    /**
     * Kind 4 holds a memory cache sized from the device's memory class.
     */
    constructor(context: Context) : this(4, createMemoryCache(context))

    /**
     * A null settings object skips sending and returns an already-completed task, so callers are
     * not left waiting.
     */
    override fun onAppSettings(obj: Any?): PendingTask {
        val settings = obj as AppSettings?
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return TaskResults.forResult(null)
        }
        val holder = delegate as he
        // prepare runs on the controller before any report is sent. Sending uses the common
        // worker, and reportsSent is completed afterwards with null.
        CrashController.prepare(holder.E as CrashController)
        val controller = holder.E as CrashController
        controller.reportManager.sendReports(null, controller.workers.common)
        controller.reportsSent.complete(null)
        return TaskResults.forResult(null)
    }

    /**
     * result is ignored: the task of the stored completion source is finished whatever value
     * arrives.
     */
    override fun onSuccess(result: Any?) {
        ((delegate as ValueHolder).value as CompletionSource).task.finish()
    }

    // Collecting the table states never completes normally.
    suspend fun collect(collector: TableStateCollector): Nothing {
        (delegate as MutableState).collect(collector)
    }

}
