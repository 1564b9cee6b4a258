/*
 * Packs many unrelated deferred actions into one Runnable: a constructor records a kind number in
 * C and two operands in D and E, and run() switches on that kind, casts the operands to the types
 * that branch expects, and performs one action. The actions include passing a future's outcome on,
 * reporting app launches and screens to a measurement service and handling its connect and
 * disconnect, chaining task continuations, animating list item changes, loading stored ad
 * preferences, starting mediation adapters and loading a script engine. The three fields are final
 * and set once, so an instance can be handed to any executor or handler and runs the same action
 * each time. Every throwable that escapes a branch is rethrown unchanged through rethrow, checked
 * ones included.
 */
package com.google.common.util.concurrent;

import listeners.EngineLoadedListener;

import app.analytics.AppContext;
import app.analytics.AppLogger;
import app.analytics.ConsentHolder;
import app.analytics.FlagKey;
import app.analytics.FlagStore;
import app.analytics.Flags;
import measurement.JobHandler;
import app.analytics.MeasurementService;
import measurement.ServiceConnector;
import app.analytics.ServiceManager;
import app.analytics.SessionRecord;
import measurement.SessionTask;

import recycler.ChangeAnimationListener;
import recycler.ChangeAnimator;
import recycler.ItemView;
import recycler.ViewPair;

import adview.AdViewBase;
import adview.LoadRequest;
import client.Logger;
import client.WebViewConfig;
import compat.RecreationHelper;
import config.AdSettings;
import connection.ConnectionStatus;
import app.tasks.Dispatcher;
import dynamic.ObjectWrapper;
import executors.ExecutorKey;
import functional.ValueConsumer;
import futures.FailureAccess;
import helpers.WindowInsetsHelper;
import jobs.JobServiceHolder;
import layout.AdSize;
import overlay.HostActivity;
import overlay.WindowHolder;
import preconditions.Checks;
import runtime.AdRuntime;
import sanity.learnenglishwithaudiobooks.CoverGenerator;
import support.AdLog;
import support.AdSharedPreferences;
import support.UiHandlers;
import tasks.Task;
import tasks.TaskConstants;
import tasks.TaskDispatcher;
import tasks.TaskException;
import tasks.TaskExecutor;
import tasks.TaskHolder;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.gms.internal.ads.Ac;
import com.google.android.gms.internal.ads.At;
import com.google.android.gms.internal.ads.Dc;
import com.google.android.gms.internal.ads.E8;
import com.google.android.gms.internal.ads.Ec;
import com.google.android.gms.internal.ads.Gf;
import com.google.android.gms.internal.ads.Gt;
import com.google.android.gms.internal.ads.Hp;
import com.google.android.gms.internal.ads.I8;
import com.google.android.gms.internal.ads.KK;
import com.google.android.gms.internal.ads.Lq;
import com.google.android.gms.internal.ads.Mg;
import com.google.android.gms.internal.ads.N9;
import com.google.android.gms.internal.ads.Ol;
import com.google.android.gms.internal.ads.Pk;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.Rc;
import com.google.android.gms.internal.ads.Sc;
import com.google.android.gms.internal.ads.Vc;
import com.google.android.gms.internal.ads.Vg;
import com.google.android.gms.internal.ads.Xc;
import com.google.android.gms.internal.ads.Yh;
import com.google.android.gms.internal.ads.cq;
import com.google.android.gms.internal.ads.du;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.iM;
import com.google.android.gms.internal.ads.iN;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.ke;
import com.google.android.gms.internal.ads.mg;
import com.google.android.gms.internal.ads.nm;
import com.google.android.gms.internal.ads.om;
import com.google.android.gms.internal.ads.pa;
import com.google.android.gms.internal.ads.rM;
import com.google.android.gms.internal.ads.uc;
import com.google.android.gms.internal.ads.va;
import com.google.android.gms.internal.ads.vc;
import com.google.android.gms.internal.ads.wD;
import com.google.android.gms.internal.ads.wK;
import com.google.android.gms.internal.ads.xK;
import com.google.android.gms.internal.ads.xc;
import com.google.android.gms.internal.ads.yK;
import com.google.android.gms.internal.ads.yc;
import com.google.android.gms.internal.measurement.Y0_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.u3;
import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

// Runnable whose action is selected by C; D and E hold the action's operands.
public final class y_2 implements Runnable {
   /**
    * Selects the branch of run(); kinds 0 through 28 have their own cases, and every other value,
    * including the 29 set by the listener constructor, falls through to the default case.
    */
   public final int C;
   /**
    * First operand; its runtime type must match what the branch for C casts it to, or run() fails
    * with a ClassCastException.
    */
   public final Object D;
   /**
    * Second operand, cast per branch like D; several branches read it as the object being acted on
    * and D as the value passed to it.
    */
   public final Object E;

   /**
    * Puts payload in D and target in E, the reverse of the argument order; the flag is not stored
    * and only separates this overload from the (payload, target, kind) one.
    */
   public y_2(int kind, Object target, Object payload, boolean flag) {
      this.C = kind;
      this.D = payload;
      this.E = target;
   }

   /**
    * Kind 29 has no case of its own, so run() handles it in the default branch, which calls g on
    * the listener with the event.
    */
   public y_2(Ol listener, om event) {
      this.C = 29;
      this.D = listener;
      this.E = event;
   }

   /**
    * Generic form used where run() itself schedules another instance, for example kind 20 to load
    * HTML into an engine.
    */
   public y_2(Object payload, Object target, int kind) {
      this.C = kind;
      this.D = payload;
      this.E = target;
   }

   /**
    * Kind 7 is the disconnect path: run() drops the manager's service and either schedules a
    * reconnect or runs the queued work.
    */
   public y_2(ServiceConnector connector, ConnectionStatus status) {
      this.C = 7;
      this.D = status;
      this.E = connector;
   }

   /**
    * Kind 5 reports the current screen; a null screen is sent as time 0 with null names.
    */
   public y_2(ServiceManager manager, q4_2 screen) {
      this.C = 5;
      this.D = screen;
      this.E = manager;
   }

   /**
    * Kind 11 dispatches the task while holding the holder's delegate lock.
    */
   public y_2(TaskHolder holder, Task task) {
      this.C = 11;
      this.D = task;
      this.E = holder;
   }

   /**
    * The marker byte is ignored and only separates this kind-12 overload, which chains the task's
    * result into the holder's executor, from the kind-11 one.
    */
   public y_2(TaskHolder holder, Task task, byte marker) {
      this.C = 12;
      this.D = task;
      this.E = holder;
   }

   /**
    * Kind 2 builds a session record on the service's manager and queues it together with the
    * callback.
    */
   public y_2(AppMeasurementDynamiteService service, s3_2 callback) {
      this.C = 2;
      this.D = callback;
      this.E = service;
   }

   /**
    * Kind 22: encodes the bitmap in E and appends it as a PNG entry to the report held by D.
    */
   private final void a() {
      ff images = (ff) this.D;
      Bitmap bitmap = (Bitmap) this.E;
      wK empty = yK.D;
      xK output = new xK();
      // PNG is lossless, so the quality argument of 0 does not reduce image fidelity; the bytes
      // are gathered in the output stream before the lock is taken, keeping compression out of the
      // critical section.
      bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
      // The builder and report are changed only while holding D's h lock, so concurrent image
      // appends to the same report are serialized.
      synchronized (images.h) {
         KK report = images.a;
         KK builder = iM.z();
         yK bytes = output.a();
         // Each b() call comes before a setter on the builder's D, and the finished image is
         // attached with J only after d() builds it.
         builder.b();
         ((iM) builder.D).B(bytes);
         builder.b();
         ((iM) builder.D).A("image/png");
         builder.b();
         ((iM) builder.D).C(2);
         iM image = (iM) builder.d();
         report.b();
         ((rM) report.D).J(image);
      }
   }

   /**
    * Kind 25: passes the map in E as the payload of the "pubVideoCmd" call on D's C member.
    */
   private final void b() {
      ((jh) this.D).C.c("pubVideoCmd", (HashMap) this.E);
   }

   /**
    * Kind 26: starts mediation adapters from the stored app settings, and only on the main thread,
    * because checkMainThread rejects any other thread.
    */
   private final void c() {
      Yh yh = (Yh) this.D;
      Checks.checkMainThread("Adapters must be initialized on the main thread.");
      HashMap adapterSettings = AdRuntime.instance.state.getPreferenceManager().getAppSettings().adapterSettings;
      // With no adapter settings nothing runs, not even the optional runnable in E.
      if (!adapterSettings.isEmpty()) {
         // The optional runnable in E runs first; if it throws, the whole initialization is
         // abandoned after a warning and no adapter is started.
         Runnable runnable = (Runnable) this.E;
         if (runnable != null) {
            try {
               runnable.run();
            } catch (Throwable e) {
               int level = AdLog.logLevel;
               Logger.warn("Could not initialize rewarded ads.", e);
               return;
            }
         }

         // Adapters are started only while the AtomicReference reached through yh.E.a.F holds a
         // value; when it is empty this step ends quietly.
         if (((Vc) ((AtomicReference) yh.E.a.F).get()) != null) {
            // Builds a map from adapter class name to the ad unit ids that list it. Example: two
            // entries naming class X, one with unit "u1" and one with a null unit, give X ->
            // ["u1"]; a class seen only with null units still gets an empty list, and repeated
            // units are kept.
            HashMap map = new HashMap<>();
            Iterator iterator = adapterSettings.values().iterator();
            while (iterator.hasNext()) {
               for (Rc adapter : (List<Rc>) ((Sc) iterator.next()).a) {
                  String adUnit = adapter.b;
                  for (String className : (List<String>) adapter.a) {
                     if (!map.containsKey(className)) {
                        map.put(className, new ArrayList<>());
                     }
                     if (adUnit != null) {
                        ((List) map.get(className)).add(adUnit);
                     }
                  }
               }
            }

            // One JSONObject is shared by every lookup in the loop below; HashMap iteration leaves
            // the order in which adapters start unspecified.
            JSONObject object = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
               String key = (String) entry.getKey();
               try {
                  // A null lookup result skips this class without any log entry.
                  Hp hp = yh.F.a(key, object);
                  if (hp == null) {
                     continue;
                  }
                  Gt wrapper = (Gt) hp.b;
                  boolean skipped = wrapper.a();
                  Xc mediationAdapter = wrapper.a;
                  // When the wrapper's a() returns true the adapter is passed over before O() is
                  // called on it.
                  if (skipped) {
                     continue;
                  }
                  boolean initialized;
                  try {
                     // Any throwable from the adapter is wrapped in At so the per-class catch
                     // below logs it and the loop moves on to the next class instead of aborting.
                     initialized = mediationAdapter.O();
                  } catch (Throwable e) {
                     throw new At(e);
                  }
                  // An adapter whose O() returns false is skipped and is not logged as
                  // initialized.
                  if (!initialized) {
                     continue;
                  }
                  cq listener = (cq) hp.c;
                  List value = (List) entry.getValue();
                  Context context = yh.C;
                  try {
                     // The context is wrapped in an ObjectWrapper before it is passed with the
                     // listener and this class's ad unit list.
                     mediationAdapter.x1(new ObjectWrapper(context), listener, value);
                  } catch (Throwable e) {
                     throw new At(e);
                  }
                  // 45 is the length of the fixed message prefix, so the builder needs no
                  // resizing; for the key "Foo" the capacity is 48.
                  int capacity = String.valueOf(key).length() + 45;
                  String message = new StringBuilder(capacity).append("Initialized rewarded video mediation adapter ")
                        .append(key).toString();
                  int level = AdLog.logLevel;
                  Logger.info(message);
               } catch (At at) {
                  // 56 covers the fixed prefix plus both quote characters, so a key of length 3
                  // gives a builder capacity of 59.
                  int length = String.valueOf(key).length();
                  String message = b1_2.q(new StringBuilder(length + 56),
                        "Failed to initialize rewarded video mediation adapter \"", key, "\"");
                  int level = AdLog.logLevel;
                  Logger.warn(message, at);
               }
            }
         }
      }
   }

   /**
    * Kind 27: logs the JSON in D, then passes the same object to b on E under the
    * "AFMA_updateActiveView" name.
    */
   private final void d() {
      JSONObject object = (JSONObject) this.D;
      String json = object.toString();
      int length = json.length();
      // 31 is the length of the fixed text around the JSON, "Calling AFMA_updateActiveView(" plus
      // ")"; a 10-character JSON string gives a capacity of 41.
      String message = b1_2.q(new StringBuilder(length + 31), "Calling AFMA_updateActiveView(", json, ")");
      int level = AdLog.logLevel;
      Logger.info(message);
      ((Vg) this.E).b("AFMA_updateActiveView", object);
   }

   /**
    * Kind 28: notifies D's emitter of the event in E; any throwable is reported quietly and logged
    * instead of propagating, so a failing listener cannot break the caller's thread.
    */
   private final void e() {
      Pk emitter = (Pk) this.D;
      Object event = this.E;
      try {
         emitter.l_3(event);
      } catch (Throwable e) {
         AdRuntime.instance.state.reportQuietly("EventEmitter.notify", e);
         AdLog.logException("Event emitter exception.", e);
      }
   }

   @Override
   public String toString() {
      // Only kind 0 has a custom form, built from the class's simple name and the result object
      // held in E; all other kinds use Object.toString.
      switch (this.C) {
      case 0:
         Y0_2 helper = new Y0_2(y_2.class.getSimpleName(), 22);
         Y0_2 valueHolder = new Y0_2(21, false);
         ((Y0_2) helper.F).E = valueHolder;
         // The new value holder is linked behind the helper's current F and then becomes F itself,
         // so the chain ends with the holder that carries E.
         helper.F = valueHolder;
         valueHolder.F = (x_2) this.E;
         return helper.toString();
      default:
         return super.toString();
      }
   }

   @Override
   public final void run() {
      try {
         switch (this.C) {
         case 0: {
            // Kind 0: carries a completed future's outcome over to the result object in E.
            ListenableFuture future = (ListenableFuture) this.D;
            x_2 result = (x_2) this.E;
            // Futures that implement FailureAccess can report a stored failure directly; when one
            // is present it goes to result.m and the value is never read.
            if (future instanceof FailureAccess) {
               Throwable failure = ((FailureAccess) future).tryGetFailure();
               if (failure != null) {
                  result.m(failure);
                  return;
               }
            }

            Object value;
            try {
               if (false) {
                  throw (ExecutionException) null;
               }
               // An ExecutionException raised here is unwrapped, and only its cause reaches
               // result.m; any other throwable goes to m as is, and only a value obtained without
               // error reaches result.c.
               value = A_2.b(future);
            } catch (ExecutionException e) {
               result.m(e.getCause());
               return;
            } catch (Throwable e) {
               result.m(e);
               return;
            }

            result.c(value);
            return;
         }
         // Kind 1: always throws, naming the cover key of the generator in D and chaining the
         // RuntimeException in E as the cause.
         case 1:
            throw new RuntimeException("Transformation " + ((CoverGenerator) this.D).coverKey()
                  + " crashed with exception.", (RuntimeException) this.E);
         case 2: {
            // Kind 2: the worker-thread and readiness checks run before any record is built, so
            // calling this out of order fails before anything is queued.
            ServiceManager manager = ((AppMeasurementDynamiteService) this.E).C.getServiceManager();
            manager.checkOnWorkerThread();
            manager.checkReady();
            SessionRecord record = manager.buildSessionRecord(false);
            // runOrQueue receives a SessionTask of kind 8 holding the manager, the new record and
            // the callback from D.
            manager.runOrQueue(new SessionTask(8, manager, record, (s3_2) this.D));
            return;
         }
         case 3: {
            Runnable task = (Runnable) this.E;
            ConsentHolder holder = (ConsentHolder) this.D;
            // Kind 3: the busy flag is cleared in the finally block, so it is reset even when the
            // task throws and a later task can start.
            AtomicBoolean busy = holder.busy;
            try {
               holder.runTask(task);
            } finally {
               busy.set(false);
            }
            return;
         }
         // Kind 4: sends the app launch record in D to the manager's service.
         case 4: {
            ServiceManager manager = (ServiceManager) this.E;
            MeasurementService service = manager.service;
            AppContext app = (AppContext) manager.app;
            // Without a bound service the launch record is dropped, and only an error is logged.
            if (service == null) {
               AppLogger logger = app.logger;
               AppContext.checkInitialized(logger);
               logger.errors.log("Discarding data. Failed to send app launch");
            } else {
               try {
                  if (false) {
                     throw (RemoteException) null;
                  }
                  SessionRecord record = (SessionRecord) this.D;
                  FlagStore flags = app.flags;
                  FlagKey launchFlag = Flags.launchFlag;
                  if (flags.isEnabled(null, launchFlag)) {
                     manager.sendSessionData(service, null, record);
                  }
                  service.onAppLaunch(record);
                  app.getLocalStore().markLaunchSent();
                  app.flags.isEnabled(null, launchFlag);
                  manager.sendSessionData(service, null, record);
                  manager.resetIdleTimer();
               } catch (RemoteException e) {
                  AppLogger logger = app.logger;
                  AppContext.checkInitialized(logger);
                  logger.errors.logWith(e, "Failed to send app launch to the service");
               }
            }
            return;
         }
         // Kind 5: sends the screen in D to the bound service, tagged with the app's package name.
         case 5: {
            ServiceManager manager = (ServiceManager) this.E;
            MeasurementService service = manager.service;
            AppContext app = (AppContext) manager.app;
            if (service == null) {
               AppLogger logger = app.logger;
               AppContext.checkInitialized(logger);
               logger.errors.log("Failed to send current screen to service");
            } else {
               try {
                  if (false) {
                     throw (RemoteException) null;
                  }
                  q4_2 screen = (q4_2) this.D;
                  // A null screen is still sent, as time 0 with null names, rather than skipped.
                  if (screen == null) {
                     service.setCurrentScreen(0L, null, null, app.context.getPackageName());
                  } else {
                     service.setCurrentScreen(screen.c, screen.a, screen.b, app.context.getPackageName());
                  }
                  // The idle timer is reset only after a successful send, not on failure.
                  manager.resetIdleTimer();
               } catch (RemoteException e) {
                  AppLogger logger = app.logger;
                  AppContext.checkInitialized(logger);
                  logger.errors.logWith(e, "Failed to send current screen to the service");
               }
            }
            return;
         }
         // Kind 6: finishes a connection attempt for the connector in E.
         case 6: {
            ServiceConnector connector = (ServiceConnector) this.E;
            // Locking the connector makes clearing the connecting flag and installing the service
            // one step with respect to other code that locks it.
            synchronized (connector) {
               connector.connecting = false;
               ServiceManager manager = connector.manager;
               // If the manager is already connected the new service in D is ignored, so a
               // repeated connect callback does not replace the bound service or rerun pending
               // work.
               if (!manager.isConnected()) {
                  AppLogger logger = ((AppContext) manager.app).logger;
                  AppContext.checkInitialized(logger);
                  logger.verbose.log("Connected to service");
                  MeasurementService service = (MeasurementService) this.D;
                  manager.checkOnWorkerThread();
                  manager.service = service;
                  manager.resetIdleTimer();
                  // Pending tasks run only after the service field is set and the idle timer
                  // reset, so they find a usable service.
                  manager.runPendingTasks();
               }
            }
            return;
         }
         // Kind 7: the service reference is cleared first, whichever path follows.
         case 7: {
            ServiceManager manager = ((ServiceConnector) this.E).manager;
            manager.service = null;
            // Only error code 7777 schedules a reconnect; any other status runs the queued tasks
            // right away with no service bound.
            if (((ConnectionStatus) this.D).errorCode == 7777) {
               // The single-thread scheduler is created on first use and reused by later
               // reconnects.
               if (manager.reconnectExecutor == null) {
                  manager.reconnectExecutor = Executors.newScheduledThreadPool(1);
               }
               // The delay comes from the reconnectDelayMs flag in milliseconds; the scheduled
               // Dispatcher of kind 8 receives this same runnable.
               manager.reconnectExecutor.schedule(new Dispatcher(8, this),
                     ((Long) Flags.reconnectDelayMs.get(null)).longValue(), TimeUnit.MILLISECONDS);
            } else {
               manager.runPendingTasks();
            }
            return;
         }
         // Kind 8: logs the finished job and reports it to the job service held by D.
         case 8: {
            JobServiceHolder holder = (JobServiceHolder) this.D;
            JobParameters parameters = (JobParameters) this.E;
            int jobId = parameters.getJobId();
            // The capacity is the 76-character fixed prefix plus the number of characters in the
            // job id; id 42 gives 78, and a negative id also counts its minus sign.
            int length = String.valueOf(jobId).length();
            Log.v("FA",
                  new StringBuilder(length + 76)
                        .append("[sgtm] AppMeasurementJobService processed last Scion upload request. jobId: ")
                        .append(jobId).toString());
            ((JobHandler) holder.service).onJobFinished(parameters);
            return;
         }
         // Kind 9: calls b on the callback in E; a RemoteException is logged as a warning through
         // the app context of the service in D, which must be non-null.
         case 9: {
            u3 callback = (u3) this.E;
            try {
               callback.b();
            } catch (RemoteException e) {
               AppContext app = ((AppMeasurementDynamiteService) this.D).C;
               Checks.checkNotNull(app);
               AppLogger logger = app.logger;
               AppContext.checkInitialized(logger);
               logger.warnings.logWith(e, "Failed to call IDynamiteUploadBatchesCallback");
            }
            return;
         }
         // Kind 10: stops the activity identified by the token in E through a reflective call on
         // the object in D.
         case 10:
            try {
               Method stopWithReason = RecreationHelper.stopWithReasonMethod;
               Object token = this.E;
               Object activityThread = this.D;
               // The variant that takes a reason string is used when present; otherwise the
               // shorter stop method is called with the same token and FALSE.
               if (stopWithReason != null) {
                  stopWithReason.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                  return;
               }

               RecreationHelper.stopMethod.invoke(activityThread, token, Boolean.FALSE);
               return;
            } catch (RuntimeException e) {
               // Only a plain RuntimeException whose message starts with "Unable to stop" is
               // rethrown; subclasses and other messages are swallowed, and any other throwable is
               // logged.
               if (e.getClass() == RuntimeException.class && e.getMessage() != null
                     && e.getMessage().startsWith("Unable to stop")) {
                  throw e;
               }
               return;
            } catch (Throwable e) {
               Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
               return;
            }
         // Kind 11: dispatches the task in D while holding the holder's delegate lock.
         case 11: {
            TaskHolder holder = (TaskHolder) this.E;
            synchronized (holder.delegate) {
               ((TaskDispatcher) holder.callback).dispatch((Task) this.D);
            }
            return;
         }
         // Kind 12: passes the finished task's result to the holder's executor to get the next
         // task.
         case 12: {
            TaskHolder holder = (TaskHolder) this.E;
            Task next;
            try {
               next = ((TaskExecutor) holder.delegate).then(((Task) this.D).getResult());
            } catch (TaskException e) {
               // A TaskException is unwrapped when its cause is an Exception, so the holder fails
               // with the original error; otherwise the wrapper itself is reported.
               if (e.getCause() instanceof Exception) {
                  holder.fail((Exception) e.getCause());
                  return;
               }
               holder.fail(e);
               return;
            } catch (CancellationException e) {
               holder.cancel();
               return;
            } catch (Exception e) {
               holder.fail(e);
               return;
            }

            // The holder is registered for success, failure and cancel on the immediate executor,
            // so it runs on whichever thread completes the next task.
            ExecutorKey executor = TaskConstants.immediateExecutor;
            next.addSuccessListener(executor, holder);
            next.addFailureListener(executor, holder);
            next.addCancelListener(executor, holder);
            return;
         }
         // Kind 13: loads the request in E into the view in D; an IllegalStateException is
         // reported under "BaseAdView.loadAd" rather than propagating.
         case 13: {
            LoadRequest request = (LoadRequest) this.E;
            AdViewBase adView = (AdViewBase) this.D;
            try {
               adView.controller.load(request.request);
            } catch (IllegalStateException e) {
               ke.a(adView.getContext()).c("BaseAdView.loadAd", e);
            }
            return;
         }
         // Kind 14: starts change animations for each pair in the list D, then clears the list and
         // removes it from the animator's pending lists.
         case 14: {
            ArrayList changes = (ArrayList) this.D;
            ChangeAnimator animator = (ChangeAnimator) this.E;
            Iterator iterator = changes.iterator();

            while (iterator.hasNext()) {
               ViewPair change = (ViewPair) iterator.next();
               ItemView oldItem = change.oldItem;
               View oldView;
               if (oldItem == null) {
                  oldView = null;
               } else {
                  oldView = oldItem.view;
               }

               ItemView newItem = change.newItem;
               View newView;
               if (newItem != null) {
                  newView = newItem.view;
               } else {
                  newView = null;
               }

               ArrayList changeAnimations = animator.changeAnimations;
               long duration = animator.changeDuration;
               // The old view slides by the distance between its positions and fades out; for
               // fromX 10 and toX 30 it moves 20 pixels right while its alpha goes to 0.
               if (oldView != null) {
                  ViewPropertyAnimator oldAnimation = oldView.animate().setDuration(duration);
                  // The item is added to changeAnimations before the animation starts, so it is
                  // already tracked when the listener of mode 0 fires.
                  changeAnimations.add(change.oldItem);
                  oldAnimation.translationX(change.toX - change.fromX);
                  oldAnimation.translationY(change.toY - change.fromY);
                  oldAnimation.alpha(0.0F)
                        .setListener(new ChangeAnimationListener(animator, change, oldAnimation, oldView, 0)).start();
               }

               // The new view is animated back to zero translation and full alpha over the same
               // duration, with a listener of mode 1.
               if (newView != null) {
                  ViewPropertyAnimator newAnimation = newView.animate();
                  changeAnimations.add(change.newItem);
                  newAnimation.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F)
                        .setListener(new ChangeAnimationListener(animator, change, newAnimation, newView, 1)).start();
               }
            }

            // The list is cleared only after every animation has started, then dropped from
            // changesLists so it is not processed again.
            changes.clear();
            animator.changesLists.remove(changes);
            return;
         }
         // Kind 15: hands the value in E to the consumer in D.
         case 15:
            ((ValueConsumer) this.D).accept(this.E);
            return;
         // Kind 16: sets the bitmap drawable in E as the background of the window belonging to the
         // host activity reached through D.
         case 16:
            ((HostActivity) ((WindowHolder) this.D).host).activity.getWindow()
                  .setBackgroundDrawable((BitmapDrawable) this.E);
            return;
         // Kind 17: loads stored ad preferences from the context in E into the object in D; any
         // throwable is reported, and fields set before the failure keep their new values.
         case 17: {
            AdSharedPreferences prefs = (AdSharedPreferences) this.D;
            Context context = (Context) this.E;
            SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            try {
               N9 idlessFlag = Flags.l1;
               AdSettings settings = AdSettings.instance;
               boolean idlessDefault;
               // The default for the idless setting depends on stored consent only while flag l1
               // is on; otherwise it is true.
               if ((Boolean) settings.flags.get(idlessFlag)) {
                  SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                  int gdprApplies = defaultSharedPreferences.getInt("IABTCF_gdprApplies", -1);
                  int consentForCookies = defaultSharedPreferences.getInt("gad_has_consent_for_cookies", -1);
                  // The default is false only when gdprApplies is 0 or unset (-1) and the cookie
                  // consent is 1 or unset. Example: gdprApplies 1 gives true; 0 with consent 0
                  // gives true; both unset give false.
                  if ((gdprApplies == 0 || gdprApplies == -1) && (consentForCookies == 1 || consentForCookies == -1)) {
                     idlessDefault = false;
                  } else {
                     idlessDefault = true;
                  }
               } else {
                  idlessDefault = true;
               }

               // Every field below is assigned under prefs.lock, and each read uses the field's
               // current value as its default, so a missing key leaves that field unchanged.
               synchronized (prefs.lock) {
                  prefs.preferences = sharedPreferences;
                  prefs.editor = editor;
                  NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                  prefs.useHttps = prefs.preferences.getBoolean("use_https", prefs.useHttps);
                  prefs.contentUrlOptedOut = prefs.preferences.getBoolean("content_url_opted_out", prefs.contentUrlOptedOut);
                  prefs.contentUrlHashes = prefs.preferences.getString("content_url_hashes", prefs.contentUrlHashes);
                  // While l1 is on, the stored idless value is removed once and a marker is saved
                  // so the removal does not repeat; the read below then falls back to the computed
                  // default.
                  if ((Boolean) settings.flags.get(idlessFlag)
                        && !prefs.preferences.getBoolean("gad_has_migrated_idless_default", false)) {
                     SharedPreferences.Editor currentEditor = prefs.editor;
                     if (currentEditor != null) {
                        currentEditor.remove("gad_idless");
                        prefs.editor.putBoolean("gad_has_migrated_idless_default", true);
                        prefs.editor.apply();
                     }
                  }
                  prefs.idless = prefs.preferences.getBoolean("gad_idless", idlessDefault);
                  prefs.contentVerticalOptedOut = prefs.preferences.getBoolean("content_vertical_opted_out",
                        prefs.contentVerticalOptedOut);
                  prefs.contentVerticalHashes = prefs.preferences.getString("content_vertical_hashes",
                        prefs.contentVerticalHashes);
                  prefs.versionCode = prefs.preferences.getInt("version_code", prefs.versionCode);
                  // When both pa.g and the testing flag are set, stored app settings are ignored
                  // and replaced by an empty entry with time 0.
                  if ((Boolean) pa.g.r() && settings.flags.testing) {
                     prefs.appSettings = new Gf("", 0L);
                  } else {
                     String appSettingsJson = prefs.preferences.getString("app_settings_json", prefs.appSettings.e);
                     long lastUpdate = prefs.preferences.getLong("app_settings_last_update_ms", prefs.appSettings.f);
                     prefs.appSettings = new Gf(appSettingsJson, lastUpdate);
                  }
                  prefs.appLastBackgroundTimeMs = prefs.preferences.getLong("app_last_background_time_ms",
                        prefs.appLastBackgroundTimeMs);
                  prefs.requestInSessionCount = prefs.preferences.getInt("request_in_session_count",
                        prefs.requestInSessionCount);
                  prefs.firstAdRequestTimeMs = prefs.preferences.getLong("first_ad_req_time_ms", prefs.firstAdRequestTimeMs);
                  prefs.neverPoolSlots = prefs.preferences.getStringSet("never_pool_slots", prefs.neverPoolSlots);
                  prefs.displayCutout = prefs.preferences.getString("display_cutout", prefs.displayCutout);
                  prefs.appMeasurementNpa = prefs.preferences.getInt("app_measurement_npa", prefs.appMeasurementNpa);
                  prefs.sdAppMeasureNpa = prefs.preferences.getInt("sd_app_measure_npa", prefs.sdAppMeasureNpa);
                  prefs.sdAppMeasureNpaTimestamp = prefs.preferences.getLong("sd_app_measure_npa_ts",
                        prefs.sdAppMeasureNpaTimestamp);
                  prefs.inspectorInfo = prefs.preferences.getString("inspector_info", prefs.inspectorInfo);
                  prefs.linkedDevice = prefs.preferences.getBoolean("linked_device", prefs.linkedDevice);
                  prefs.linkedAdUnit = prefs.preferences.getString("linked_ad_unit", prefs.linkedAdUnit);
                  prefs.inspectorUiStorage = prefs.preferences.getString("inspector_ui_storage", prefs.inspectorUiStorage);
                  prefs.tcString = prefs.preferences.getString("IABTCF_TCString", prefs.tcString);
                  prefs.consentForCookies = prefs.preferences.getInt("gad_has_consent_for_cookies", prefs.consentForCookies);
                  prefs.installReferrerReported = prefs.preferences.getBoolean("is_install_referrer_reported",
                        prefs.installReferrerReported);
                  prefs.totalInflightAdLimit = prefs.preferences.getInt("total_inflight_ad_limit",
                        prefs.totalInflightAdLimit);
                  prefs.defaultQueueCapacity = prefs.preferences.getInt("default_queue_capacity",
                        prefs.defaultQueueCapacity);
                  // A missing key parses as "{}", an empty object; a malformed stored value keeps
                  // the previous object and logs a warning.
                  try {
                     prefs.nativeAdvancedSettings = new JSONObject(prefs.preferences.getString("native_advanced_settings", "{}"));
                  } catch (JSONException e) {
                     int level = AdLog.logLevel;
                     Logger.warn("Could not convert native advanced settings to json object", e);
                  }
                  // Runs last, after every field has been loaded, while still holding the lock.
                  prefs.onPreferencesLoaded();
               }
            } catch (Throwable e) {
               AdRuntime.instance.state.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", e);
               AdLog.logException("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", e);
            }
            return;
         }
         // Kind 18: hands the value in E to the p method reached through the loader in D.
         case 18: {
            i0_2 loader = (i0_2) this.D;
            String unused = du.a;
            loader.b.C.f0.p((iN) this.E);
            return;
         }
         // Kind 19: carries cancellation over; if E is cancelled, the future in D is cancelled
         // with interruption allowed, and otherwise nothing happens.
         case 19:
            if (((E8) this.E).isCancelled()) {
               ((ListenableFuture) this.D).cancel(true);
            }
            return;
         // Kind 20: loads the HTML string in E into the view held by the engine in D, with type
         // text/html and UTF-8; nothing happens when the engine has no view.
         case 20: {
            Vg webView = ((vc) this.D).C;
            if (webView != null) {
               webView.loadData((String) this.E, "text/html", "UTF-8");
            }
            return;
         }
         // Kind 21: creates a script engine from the factory in D and reports its outcome to the
         // callback in E.
         case 21: {
            Dc callback = (Dc) this.E;
            Ec factory = (Ec) this.D;
            // The start time and the event list are shared by the loaded listener, the /jsLoaded
            // handler and the timeout task created below.
            long startTime = System.currentTimeMillis();
            ArrayList events = new ArrayList<>();

            vc engine;
            try {
               AdLog.trace("loadJavascriptEngine > Before createJavascriptEngine");
               Context context = factory.b;
               WebViewConfig config = factory.d;
               engine = new vc();
               (engine.C = jc.f(null, new AdSize(0, 0, 0), config, context, null, new I8(), null, null, null, null, null,
                     null, null, "", false, false)).s0().setWillNotDraw(true);
               AdLog.trace("loadJavascriptEngine > After createJavascriptEngine");
            } catch (Throwable e) {
               int level = AdLog.logLevel;
               Logger.error("Error creating webview.", e);
               N9 reportFlag = Flags.J8;
               AdSettings settings = AdSettings.instance;
               // Exactly one failure path runs: flag J8 hands the error to callback.x; otherwise
               // flag L8 reports quietly and calls w(); otherwise the error is reported normally
               // and w() is called.
               if ((Boolean) settings.flags.get(reportFlag)) {
                  callback.x("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", e);
                  return;
               }
               N9 quietReportFlag = Flags.L8;
               if ((Boolean) settings.flags.get(quietReportFlag)) {
                  AdRuntime.instance.state.reportQuietly("SdkJavascriptFactory.loadJavascriptEngine", e);
                  callback.w();
                  return;
               }
               AdRuntime.instance.state.report("SdkJavascriptFactory.loadJavascriptEngine", e);
               callback.w();
               return;
            }

            AdLog.trace("loadJavascriptEngine > Before setting new engine loaded listener");
            EngineLoadedListener loadedListener = new EngineLoadedListener(factory, events, startTime, callback, engine);
            Vg webView = engine.C;
            // The loaded listener is attached only when the engine has a view.
            if (webView != null) {
               webView.j0().J = new Lq(10, loadedListener);
            }

            AdLog.trace("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
            engine.l("/jsLoaded", new xc(factory, startTime, callback, engine));
            // The handler is created first and then stored in the holder's value, since the
            // handler receives the holder before that value is set.
            WindowInsetsHelper reloadHolder = new WindowInsetsHelper(7, false);
            yc reloadHandler = new yc(factory, engine, reloadHolder);
            reloadHolder.value = reloadHandler;
            AdLog.trace("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
            // /requestReload is registered unless flag va.d is on and the app's package name
            // differs from the fixed one compared here.
            if (!(Boolean) va.d.r() || TextUtils.equals(factory.b.getPackageName(), "com.google.android.gms")) {
               engine.l("/requestReload", reloadHandler);
            }

            String javascriptPath = factory.c;
            AdLog.trace("loadJavascriptEngine > javascriptPath: ".concat(String.valueOf(javascriptPath)));
            // A path ending in ".js" is wrapped in a minimal page with a script tag; "engine.js"
            // becomes a page whose script src is engine.js. This check runs first, so a path that
            // also starts with "<html>" still takes this branch.
            if (javascriptPath.endsWith(".js")) {
               AdLog.trace("loadJavascriptEngine > Before newEngine.loadJavascript");
               AdLog.trace("loadJavascript on adWebView from path: ".concat(javascriptPath));
               String html = "<!DOCTYPE html><html><head><script src=\"" + javascriptPath
                     + "\"></script></head><body></body></html>";
               vc.g(new uc(engine, html, 0));
               AdLog.trace("loadJavascriptEngine > After newEngine.loadJavascript");
            } else if (javascriptPath.startsWith("<html>")) {
               AdLog.trace("loadJavascriptEngine > Before newEngine.loadHtml");
               AdLog.trace("loadHtml on adWebView from html");
               vc.g(new y_2(engine, javascriptPath, 20));
               AdLog.trace("loadJavascriptEngine > After newEngine.loadHtml");
            } else {
               AdLog.trace("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
               AdLog.trace("loadHtmlWrapper on adWebView from path: ".concat(javascriptPath));
               vc.g(new wD(engine, javascriptPath, 22));
               AdLog.trace("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
            }

            AdLog.trace("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
            // The timeout task is posted on the UI handler with a delay in milliseconds taken from
            // flag e, and it receives the same callback, engine, events and start time.
            Handler uiHandler = UiHandlers.uiHandler;
            Ac timeout = new Ac(factory, callback, engine, events, startTime, 0);
            N9 timeoutFlag = Flags.e;
            uiHandler.postDelayed(timeout, ((Integer) AdSettings.instance.flags.get(timeoutFlag)).intValue());
            return;
         }
         case 22:
            this.a();
            return;
         // Kind 23: stores the audio service from the context in D in mg.a first, then calls a()
         // on E.
         case 23:
            mg.a = (AudioManager) ((Context) this.D).getSystemService("audio");
            ((nm) this.E).a();
            return;
         case 24: {
            AtomicInteger counter = Mg.W;
            HashMap info = (HashMap) this.E;
            ((Vg) this.D).c("onGcacheInfoEvent", info);
            return;
         }
         // Kind 24: sends the map in E as the "onGcacheInfoEvent" call on D.
         case 25:
            this.b();
            return;
         case 26:
            this.c();
            return;
         case 27:
            this.d();
            return;
         case 28:
            this.e();
            return;
         // Kind 29, set by the listener constructor, and any unmatched kind land here and call g
         // on D with the event in E.
         default:
            ((Ol) this.D).g((om) this.E);
            return;
         }
      } catch (Throwable thrown) {
         // rethrow never returns; the throw keyword only tells the language that this path ends,
         // and the original throwable, checked or not, reaches the caller unchanged.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable unchanged without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
