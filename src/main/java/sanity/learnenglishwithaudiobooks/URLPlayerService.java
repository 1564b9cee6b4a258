/*
 * Runs audiobook playback as an Android lifecycle service around a single ExoPlayer and one
 * MediaSession, both created in onCreate. onStartCommand takes a book or a control action from
 * Intent extras and actions, builds one MediaItem per section, and drives the player. The session
 * sits in sessionsById under sessionLock; handleMediaIntent routes media-button and custom
 * notification intents to a session, and onBind returns either the session service stub or a
 * legacy browser binder. After each handled command, broadcastPlaybackState sends position, speed
 * and sleep minutes to the app's own package, and savePlaybackProgress computes a completion
 * percentage and queues a save only when the saved values changed. onDestroy saves first, then
 * releases the session, receiver, player, executor and service state in that order.
 */
package sanity.learnenglishwithaudiobooks;

import app.books.BookUtils;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaNotificationManager;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionServiceTask;
import androidx.media3.session.CustomActionTask;
import androidx.media3.session.MediaSessionServiceStub;
import androidx.media3.session.MediaSessionServiceLegacyStub;


import androidx.media3.exoplayer.ExoPlayer;

import app.playback.ProgressSaveTask;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;

import audiobook.data.AudiobookData;
import audiobook.data.AudiobookSection;


import compat.ContextHelper;

import app.work.SectionClamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


import sanity.learnenglishwithaudiobooks.activities.PlayerActivity;

import androidx.media3.common.MediaItem;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import androidx.media3.common.util.Util;

import reminders.ReminderUtils;
import reminders.TimeUtils;

import tasks.ServiceTask;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.common.util.Log;
import androidx.media3.session.DefaultActionFactory;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.IMediaController;
import androidx.media3.session.MediaSessionTask;
import androidx.media3.session.MediaSessionServiceApi31;
import androidx.media3.session.legacy.MediaSessionManager;
import androidx.media3.session.legacy.MediaSessionCompat;

/**
 * Extends LifecycleService, so the super calls for onCreate, onDestroy and onStartCommand are made
 * inside initService, releaseService and handleMediaIntent rather than in the overrides
 * themselves.
 */
public class URLPlayerService extends androidx.lifecycle.LifecycleService {
   private static final String SLEEP_ACTION = "sanity.audio.SLEEP";
   /**
    * Handled in onStartCommand, which clamps the speed to 0.5–2.0 and stores it under "speed" in
    * the "playback" preferences; onCreate reads it back from there.
    */
   private static final String SPEED_ACTION = "sanity.audio.SPEED";
   /**
    * Static, so it outlives a service instance until onDestroy clears it; while it is null,
    * broadcastPlaybackState, savePlaybackProgress and showNotification do nothing.
    */
   public static AudiobookData currentBook;
   /**
    * Built in onCreate and set to null at the end of onDestroy; every other method assumes it is
    * non-null.
    */
   public ExoPlayer player;
   /**
    * Set only by the start-intent uid check in handleMediaIntent; while false, media intents that
    * cannot be served call updateForegroundNotification, which ends by stopping the service.
    */
   public boolean hasStarted;
   public boolean showText;
   /**
    * Elapsed-realtime milliseconds of the last savePlaybackProgress call that got past its guards,
    * whether or not a save was queued.
    */
   public long lastSaveTime;
   /**
    * Composite of book key, section, time, percentage and showText from the last queued save; an
    * identical key means nothing is queued again.
    */
   public String lastSaveKey;
   /**
    * Main-looper handler used for the startup task and the sleep timer; onDestroy removes all of
    * its callbacks.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * A single thread, so ProgressSaveTasks run one at a time in the order they were submitted;
    * shutdown in onDestroy still lets the final queued save run.
    */
   public final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
   /**
    * The one sleep-timer instance; SLEEP_ACTION always removes it before reposting, so at most one
    * is pending.
    */
   public final PlayerServiceTask sleepTimerTask = new PlayerServiceTask(this, 1);
   public final ServiceTask startupTask = new ServiceTask(13, this);
   /** Pauses when the headset is unplugged; registered from onCreate to onDestroy. */
   public final AudioJackReceiver audioJackReceiver = new AudioJackReceiver();

   // Media session state
   public MediaSessionServiceStub sessionService;
   /**
    * Created lazily by ensureSessionManager and reused after that.
    */
   public MediaNotificationManager sessionManager;
   /**
    * Created lazily by ensureSessionManager or handleMediaIntent, whichever runs first.
    */
   public DefaultActionFactory serviceHelper;
   public MediaSession mainSession;
   /**
    * Elapsed-realtime millisecond deadline of the sleep timer; 0 means no timer is set.
    */
   public long sleepDeadline;
   /**
    * Guards every read and write of sessionsById.
    */
   public final Object sessionLock = new Object();
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Maps session id to MediaSession; an id may appear only once, which registerSession enforces.
    */
   public final ArrayMap sessionsById = new ArrayMap(0);

   /**
    * Describes the sender of a media-button intent: the package comes from the intent's component
    * or falls back to a fixed name, and the intent extras and a session-id hint are put in the
    * connection hints.
    */
   public static MediaSession.ControllerInfo buildControllerInfo(Intent intent) {
      ComponentName componentName = intent.getComponent();
      String packageName = componentName != null ? componentName.getPackageName() : "androidx.media3.session.MediaSessionService";
      Bundle connectionHints = new Bundle();
      connectionHints.putString("androidx.media3.session.hint.controller_info_type", "android.intent.action.MEDIA_BUTTON");
      Bundle intentExtras = intent.getExtras();
      if (intentExtras != null) {
         connectionHints.putBundle("androidx.media3.session.hint.intent_extras", intentExtras);
      }
      Uri data = intent.getData();
      if (data != null) {
         List<String> pathSegments = data.getPathSegments();
         String sessionId = (!Objects.equals(data.getScheme(), "androidx") || !Objects.equals(data.getAuthority(), "media3.session") || pathSegments.isEmpty()) ? "" : pathSegments.get(0);
         connectionHints.putString("androidx.media3.session.hint.session_id", sessionId);
      }
      return new MediaSession.ControllerInfo(new MediaSessionManager.RemoteUserInfo(packageName, -1, -1), 1011001300, 10, false, null, connectionHints);
   }

   /**
    * Throws for a null or already released session or for a different session that reuses a
    * registered id. Registering the same instance again is allowed and changes nothing, which
    * handleMediaIntent and onBind rely on when they re-register mainSession.
    */
   public final void registerSession(MediaSession session) {
      MediaSession replaced;
      Preconditions.checkNotNull(session, "session must not be null");
      boolean released = session.impl.isReleased();
      boolean unique = true;
      Preconditions.checkArgument(!released, "session is already released");
      // Lookup and insert happen under one lock, so two threads cannot both add different sessions
      // under the same id.
      synchronized(this.sessionLock) {
         replaced = (MediaSession)this.sessionsById.get(session.impl.sessionId);
         if (replaced != null && replaced != session) {
            unique = false;
         }

         Preconditions.checkArgument(unique, "Session ID should be unique");
         this.sessionsById.put(session.impl.sessionId, session);
      }

      // Only the first registration posts the mode-1 MediaSessionServiceTask to the main thread;
      // repeat calls for the same session skip it.
      if (replaced == null) {
         Util.postOrRun(this.mainHandler, new MediaSessionServiceTask(this, session, 1));
      }
   }

   /**
    * Broadcasts GUI_UPDATE_ACTION to this package only, and only while both a player and a book
    * exist. Duration is floored at 0 because getDuration returns a negative TIME_UNSET while it is
    * unknown. "Playing" means playWhenReady and not ended, so buffering while playback is wanted
    * still counts. The buffering flag is set only when less than one second is buffered ahead.
    */
   public final void broadcastPlaybackState() {
      if (player != null && currentBook != null) {
         Intent intent = new Intent("GUI_UPDATE_ACTION")
                 .setPackage(this.getPackageName())
                 .putExtra("book_id", BookUtils.bookKey(currentBook))
                 .putExtra("SECTION_NUM_EXTRA", player.getCurrentMediaItemIndex())
                 .putExtra("TOTAL_TIME_VALUE_EXTRA", (int)Math.max(0L, player.getDuration()))
                 .putExtra("ACTUAL_TIME_VALUE_EXTRA", (int)player.getCurrentPosition())
                 .putExtra("IS_PLAYING_EXTRA", player.getPlayWhenReady() && player.getPlaybackState() != ExoPlayer.STATE_ENDED)
                 .putExtra("buffering", player.getPlaybackState() == ExoPlayer.STATE_BUFFERING && player.getBufferedPosition() - player.getCurrentPosition() < 1000L)
                 .putExtra("speed", player.getPlaybackParameters().speed);
         // Remaining sleep time is rounded up to whole minutes and is never below 1 while a timer
         // is set: 90,000 ms left gives (90,000 + 59,999) / 60,000 = 2, and a deadline already
         // passed gives 1. No timer sends 0.
         long deadline = this.sleepDeadline;
         this.sendBroadcast(intent.putExtra("sleep_minutes", deadline != 0L ? (int)Math.max(1L, (deadline - SystemClock.elapsedRealtime() + 59999L) / 60000L) : 0));
      }
   }

   /**
    * The argument is used only on the first call, when the manager is built; later calls return
    * the existing manager and ignore it. With null, a default provider is built, which needs the
    * base context that exists only after onCreate.
    */
   public final MediaNotificationManager ensureSessionManager(DefaultMediaNotificationProvider notificationConfig) {
      if (this.sessionManager == null) {
         DefaultMediaNotificationProvider config = notificationConfig;
         if (notificationConfig == null) {
            Preconditions.checkNotNull(this.getBaseContext(), "Accessing service context before onCreate()");
            DefaultMediaNotificationProvider.Builder builder = new DefaultMediaNotificationProvider.Builder(this.getApplicationContext(), 1);
            // buildCalled is set after construction, so this builder cannot be used to build a
            // second provider.
            Preconditions.checkState(!builder.buildCalled);
            DefaultMediaNotificationProvider built = new DefaultMediaNotificationProvider(builder);
            builder.buildCalled = true;
            config = built;
         }

         if (this.serviceHelper == null) {
            this.serviceHelper = new DefaultActionFactory(this);
         }

         this.sessionManager = new MediaNotificationManager(this, config, this.serviceHelper);
      }

      return this.sessionManager;
   }

   /**
    * Returns a copy made under the lock, so callers can iterate it without holding sessionLock.
    */
   public final ArrayList getSessions() {
      synchronized(this.sessionLock) {
         return new ArrayList(this.sessionsById.values());
      }
   }

   /**
    * Compares by session id, not by instance.
    */
   public final boolean hasSession(MediaSession session) {
      synchronized(this.sessionLock) {
         return this.sessionsById.containsKey(session.impl.sessionId);
      }
   }

   /**
    * Runs super.onCreate and then creates the session service stub that onBind returns; it must
    * run before any bind.
    */
   public final void initService() {
      super.onCreate();
      this.sessionService = new MediaSessionServiceStub(this);
   }

   /**
    * Calls super.onDestroy, then releases the notification manager. For the stub it clears the
    * service reference, drops its pending messages, disconnects each pending controller and sets
    * the field to null, so a later onBind for the session action gets no stub.
    */
   public final void releaseService() {
      super.onDestroy();
      MediaNotificationManager manager = this.sessionManager;
      if (manager != null) {
         manager.release();
      }

      MediaSessionServiceStub service = this.sessionService;
      if (service != null) {
         service.serviceReference.clear();
         service.handler.removeCallbacksAndMessages(null);
         Set controllers = service.pendingControllers;
         Iterator iterator = controllers.iterator();

         while(iterator.hasNext()) {
            IMediaController controller = (IMediaController)iterator.next();
            MediaSessionServiceStub.disconnect(controller);
         }

         controllers.clear();
         this.sessionService = null;
      }

   }

   /**
    * A null intent returns START_STICKY at once. Media-button and custom notification intents go
    * to the session whose URI equals the intent data, or else to mainSession. Buttons are posted
    * as a mode-6 MediaSessionTask, and custom actions are forwarded through the connected
    * controller. onStartCommand ignores the return value.
    */
   public final int handleMediaIntent(Intent intent, int flags, int startId) {
      super.onStartCommand(intent, flags, startId);
      if (intent == null) {
         return START_STICKY;
      } else {
         if (this.serviceHelper == null) {
            this.serviceHelper = new DefaultActionFactory(this);
         }

         DefaultActionFactory helper = this.serviceHelper;
         Uri data = intent.getData();
         Objects.requireNonNull(helper);
         if ("android.intent.action.MEDIA_BUTTON".equals(intent.getAction()) || "androidx.media3.session.CUSTOM_NOTIFICATION_ACTION".equals(intent.getAction())) {
            MediaSession session = null;
            if (data != null) {
               synchronized(this.sessionLock) {
                  Iterator iterator = this.sessionsById.values().iterator();

                  while(iterator.hasNext()) {
                     MediaSession candidate = (MediaSession)iterator.next();
                     if (Objects.equals(candidate.impl.sessionUri, data)) {
                        session = candidate;
                        break;
                     }
                  }
               }
            }

            // No URI match; if there is also no main session, a service that has not confirmed its
            // start intent is stopped through updateForegroundNotification.
            if (session == null) {
               buildControllerInfo(intent);
               session = this.mainSession;
               if (session == null) {
                  if (!this.hasStarted) {
                     this.updateForegroundNotification();
                  }
                  return START_STICKY;
               }

               // Registering here ensures the main session is in sessionsById before it gets the
               // intent; it is a no-op if it is already there.
               this.registerSession(session);
            }

            if ("android.intent.action.MEDIA_BUTTON".equals(intent.getAction())) {
               MediaSessionImpl sessionCore = session.impl;
               sessionCore.applicationHandler.post(new MediaSessionTask(sessionCore, intent, 6));
            } else {
               // A custom action needs a String under the action key. Without one, nothing is
               // forwarded, and the service stops if it has not confirmed its start intent.
               BaseBundle extras = intent.getExtras();
               Object customAction = extras != null ? extras.get("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION") : null;
               String customActionString = customAction instanceof String ? (String)customAction : null;
               if (customActionString == null) {
                  if (!this.hasStarted) {
                     this.updateForegroundNotification();
                  }
                  return START_STICKY;
               }

               BaseBundle actionExtras = intent.getExtras();
               Object customExtras = actionExtras != null ? actionExtras.get("androidx.media3.session.EXTRAS_KEY_CUSTOM_NOTIFICATION_ACTION_EXTRAS") : null;
               // Missing or non-Bundle extras fall back to Bundle.EMPTY, so the task never gets
               // null extras.
               Bundle customExtrasBundle = customExtras instanceof Bundle ? (Bundle)customExtras : Bundle.EMPTY;
               MediaNotificationManager manager = this.ensureSessionManager(null);
               MediaController controller = manager.getConnectedControllerForSession(session);
               // With no controller connected for the session, the custom action is dropped
               // without any error.
               if (controller != null) {
                  Util.postOrRun(session.impl.applicationHandler, new CustomActionTask(manager, session, customActionString, customExtrasBundle, controller));
               }
            }
         }

         // Checked only until the service is confirmed. A uid equal to the manager's
         // startSelfIntentUid sets hasStarted, and any other uid marks the start intent as stale
         // and stops the service.
         if (!this.hasStarted && intent.hasExtra("androidx.media3.session.intent.uid")) {
            String intentUid = intent.getStringExtra("androidx.media3.session.intent.uid");
            boolean matching = Objects.equals(this.ensureSessionManager(null).startSelfIntentUid, intentUid);

            this.hasStarted = matching;
            if (!matching) {
               Log.w("MSessionService", "Terminating service that was started by a stale start intent");
               this.updateForegroundNotification();
            }
         }
         return START_STICKY;
      }
   }

   /**
    * Throws if the id is not registered, so removing the same session twice fails; a successful
    * removal posts the mode-0 MediaSessionServiceTask to the main thread.
    */
   public final void removeSession(MediaSession session) {
      Preconditions.checkNotNull(session, "session must not be null");
      synchronized(this.sessionLock) {
         boolean contains = this.sessionsById.containsKey(session.impl.sessionId);
         Preconditions.checkArgument(contains, "session not found");
         this.sessionsById.remove(session.impl.sessionId);
      }

      Util.postOrRun(this.mainHandler, new MediaSessionServiceTask(this, session, 0));
   }

   /**
    * Needs a book, a player and a non-empty timeline. It builds a snapshot of section, position,
    * text flag and percentage, updates reminder state, and queues a save only when the snapshot
    * differs from the last one queued.
    */
   public final void savePlaybackProgress() {
      if (currentBook != null && player != null && player.getCurrentTimeline().getWindowCount() != 0) {
         lastSaveTime = SystemClock.elapsedRealtime();
         UserAudiobookData playbackData = new UserAudiobookData();
         playbackData.setAudiobookData(currentBook);
         playbackData.setSectionNum(player.getCurrentMediaItemIndex());
         playbackData.setTime((int)player.getCurrentPosition());
         playbackData.setShowTextChecked(showText);
         playbackData.setPlayAudio(true);

         int sectionNum = player.getCurrentMediaItemIndex();
         int sectionCount = player.getCurrentTimeline().getWindowCount();
         long currentPositionMs = player.getCurrentPosition();
         long durationMs = player.getDuration();
         boolean ended = player.getPlaybackState() == ExoPlayer.STATE_ENDED;
         int completePercentage;
         // The guard above already requires at least one window; this branch keeps the division
         // below from ever using 0.
         if (sectionCount <= 0) {
            completePercentage = 0;
         } else if (ended) {
            completePercentage = 100;
         } else {
            // Position is clamped into 0..duration, so a position past the end counts as the whole
            // section; an unknown or zero duration gives section progress 0.
            long usedSectionDuration = durationMs > 0L
                    ? Math.max(0L, durationMs > 0L ? Math.min(currentPositionMs, durationMs) : currentPositionMs)
                    : 0L;
            double sectionProgress = durationMs > 0L
                    ? (double)usedSectionDuration / (double)durationMs : 0.0D;
            double bookProgress = SectionClamp.clamp(sectionNum, sectionCount);
            // For example, a clamped section index of 2, 5 sections and 30 of 60 minutes played gives (2 +
            // 0.5) * 100 / 5 = 50. The cap at 99 means only the ended state reports 100.
            int percent = (int)((bookProgress + sectionProgress) * 100.0D / sectionCount);
            completePercentage = Math.min(99, percent);
         }

         playbackData.setCompletePercentage(completePercentage);
         // A complete book updates the reminder with its completion flag; otherwise the reminder
         // is touched only while playing, and a paused, incomplete book leaves it unchanged.
         if (playbackData.isComplete()) {
            ReminderUtils.updateReminderState(this, currentBook, false, true);
         } else if (player.isPlaying()) {
            // Counts as in progress once playback is at least TimeUtils.minuteMillis into the
            // section or past the first section.
            boolean inProgress = player.getCurrentPosition() >= TimeUtils.minuteMillis
                    || player.getCurrentMediaItemIndex() > 0;
            ReminderUtils.updateReminderState(this, currentBook, inProgress, false);
         }

         String saveKey = BookUtils.bookKey(currentBook) + ":" + playbackData.getSectionNum() + ":" + playbackData.getTime() + ":" + playbackData.getCompletePercentage() + ":" + this.showText;
         // While paused, repeated calls produce the same key and queue nothing; a change in
         // position, section, percentage or text flag queues a new save.
         if (!saveKey.equals(this.lastSaveKey)) {
            this.lastSaveKey = saveKey;
            // Each call builds a new UserAudiobookData, so the queued task gets its own snapshot
            // and later calls do not change it.
            ProgressSaveTask saveTask = new ProgressSaveTask(this, playbackData);
            this.saveExecutor.execute(saveTask);
         }
      }

   }

   /**
    * The media3 session action returns the session service stub, and the legacy browser action
    * returns the main session's legacy browser binder; every other action, a null action or a
    * missing main session returns null. After releaseService has cleared sessionService, the
    * getClass call throws NullPointerException.
    */
   @Override
   public final IBinder onBind(Intent intent) {
      super.onBind(intent);
      String action = intent.getAction();
      if (action != null) {
         if (action.equals("androidx.media3.session.MediaSessionService")) {
            MediaSessionServiceStub service = this.sessionService;
            service.getClass();
            return service;
         }

         if (action.equals("android.media.browse.MediaBrowserService")) {
            String callingPackage = "android.media.session.MediaController";

            if (TextUtils.isEmpty(callingPackage)) {
               throw new IllegalArgumentException("packageName should be nonempty");
            } else {
               Bundle browserRootHints = Bundle.EMPTY;
               MediaSession mainSession = this.mainSession;
               if (mainSession != null) {
                  // Makes sure the main session is registered before a browser binds; this is a
                  // no-op when it already is.
                  this.registerSession(mainSession);
                  MediaSessionImpl sessionCore = mainSession.impl;
                  MediaSessionServiceLegacyStub browserService;
                  // The session's own lock ensures only one legacy browser stub is created per
                  // session, initialized with the compat session token before it is stored.
                  synchronized(sessionCore.lock) {
                     if (sessionCore.browserServiceLegacyStub == null) {
                        MediaSessionCompat.Token browserInfo =
                                ((MediaSessionCompat.MediaSessionImplApi21)sessionCore.sessionLegacyStub.sessionCompat.impl).sessionToken;
                        MediaSessionServiceLegacyStub newBrowserService = new MediaSessionServiceLegacyStub(sessionCore);
                        newBrowserService.initialize(browserInfo);
                        sessionCore.browserServiceLegacyStub = newBrowserService;
                     }
                     browserService = sessionCore.browserServiceLegacyStub;
                  }
                  return browserService.onBind(new Intent("android.media.browse.MediaBrowserService"));
               }
               return null;
            }
         }
      }
      return null;
   }

   /**
    * Order matters: initService first, then the player, the notification provider, the session and
    * its registration, the player listener, the startup task and the headset receiver. The player
    * handles audio focus and noisy-audio pauses, holds a wake mode and seeks in 15-second steps.
    */
   @Override
   public final void onCreate() {
      this.initService();
      ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
      AudioAttributes audioParams = new AudioAttributes(1, 0, 1, 1, 0, false, true);
      // Every setter checks that the builder has not been built yet. Setting buildCalled therefore
      // has to come after all settings.
      Preconditions.checkState(!playerBuilder.buildCalled);
      playerBuilder.audioAttributes = audioParams;
      playerBuilder.handleAudioFocus = true;
      Preconditions.checkState(!playerBuilder.buildCalled);
      playerBuilder.handleAudioBecomingNoisy = true;
      Preconditions.checkState(!playerBuilder.buildCalled);
      playerBuilder.wakeMode = 1;
      playerBuilder.wakeModeSet = true;
      Preconditions.checkState(!playerBuilder.buildCalled);
      playerBuilder.seekBackIncrementMs = 15000L;
      Preconditions.checkState(!playerBuilder.buildCalled);
      playerBuilder.seekForwardIncrementMs = 15000L;
      Preconditions.checkState(!playerBuilder.buildCalled);
      playerBuilder.buildCalled = true;
      this.player = new ExoPlayer(playerBuilder);
      android.content.SharedPreferences playbackPrefs = getSharedPreferences("playback", Context.MODE_PRIVATE);
      // Restores the speed last stored by SPEED_ACTION, 1.0 if none was stored.
      this.player.setPlaybackSpeed(playbackPrefs.getFloat("speed", 1.0F));

      DefaultMediaNotificationProvider.Builder builder = new DefaultMediaNotificationProvider.Builder(this, 1);
      builder.notificationIdProvider = new DefaultMediaNotificationProvider.NotificationIdProvider(1);
      builder.channelId = "audiobook_playback";
      builder.channelNameResourceId = 2131886115;
      Preconditions.checkState(!builder.buildCalled);
      DefaultMediaNotificationProvider config = new DefaultMediaNotificationProvider(builder);
      builder.buildCalled = true;
      config.smallIconResourceId = 2131230906;

      // onCreate runs on the main thread, so postOrRun runs the mode-7 task that installs this
      // provider directly instead of posting it.
      Util.postOrRun(this.mainHandler, new MediaSessionTask(this, config, 7));

      MediaSession.Builder sessionBuilder = new MediaSession.Builder(this.player, this);
      Preconditions.checkState(!sessionBuilder.buildCalled);
      // The builder is marked built and its fields are read directly to construct the session, so
      // the builder cannot build again.
      sessionBuilder.buildCalled = true;
      ImmutableList customLayout = sessionBuilder.customLayout;
      ImmutableList mediaButtonPreferences = sessionBuilder.mediaButtonPreferences;
      ImmutableList commandButtonsForMediaItems = sessionBuilder.commandButtonsForMediaItems;
      BitmapLoader bitmapLoader = sessionBuilder.bitmapLoader;
      String id = sessionBuilder.id;
      MediaSession.Callback callback = sessionBuilder.callback;
      Bundle extras = sessionBuilder.tokenExtras;
      Bundle sessionExtras = sessionBuilder.sessionExtras;
      boolean playIfSuppressed = sessionBuilder.playIfSuppressed;
      boolean isPeriodicPositionUpdateEnabled = sessionBuilder.isPeriodicPositionUpdateEnabled;
      Context context = sessionBuilder.context;
      ExoPlayer sessionPlayer = sessionBuilder.player;
      MediaSession mainSession = new MediaSession(context, id, sessionPlayer,
              customLayout, mediaButtonPreferences, commandButtonsForMediaItems, callback, extras, sessionExtras,
              bitmapLoader, playIfSuppressed, isPeriodicPositionUpdateEnabled);
      this.mainSession = mainSession;
      // This first registration posts the mode-1 MediaSessionServiceTask.
      this.registerSession(mainSession);

      this.player.listeners.add(new ServicePlayerListener(this));

      // Posted rather than run, so the startup task runs only after onCreate has returned.
      this.handler.post(this.startupTask);
      // Registered as not exported; onDestroy unregisters the same receiver instance.
      ContextHelper.registerReceiver(this, this.audioJackReceiver, new IntentFilter("android.intent.action.HEADSET_PLUG"), null, Context.RECEIVER_NOT_EXPORTED);
   }

   /**
    * Saves first, while player and currentBook are still set. Pending handler work, including the
    * sleep timer and the startup task, is then cancelled, and the session, receiver and player are
    * released before the executor and the service state.
    */
   @Override
   public final void onDestroy() {
      this.savePlaybackProgress();
      this.handler.removeCallbacksAndMessages(null);

      // Clears the shared playing flag under the ReminderUtils class lock.
      synchronized (ReminderUtils.class) {
         ReminderUtils.playing = false;
      }

      // removeSession throws if the main session is not registered.
      this.removeSession(this.mainSession);
      this.unregisterReceiver(this.audioJackReceiver);

      MediaSession mainSession = this.mainSession;
      mainSession.getClass();
      try {
         // Removes the session from the static id map under its lock before releasing it; any
         // exception during release is swallowed so the rest of the teardown still runs.
         synchronized (MediaSession.STATIC_LOCK) {
            MediaSession.SESSION_ID_TO_SESSION_MAP.remove(mainSession.impl.sessionId);
         }
         mainSession.impl.release();
      } catch (Exception exception) {
         // ignore
      }

      ExoPlayer finalPlayer = this.player;
      finalPlayer.getClass();

      // Releases the player's listeners, drops its pending playback-info updates and marks it
      // released.
      finalPlayer.listeners.release();
      finalPlayer.playbackInfoUpdateHandler.handler.removeCallbacksAndMessages(null);
      finalPlayer.playerReleased = true;

      this.player = null;
      // Clearing the static book means the next service instance starts without a loaded book.
      currentBook = null;
      this.saveExecutor.shutdown();
      this.releaseService();
   }

   /**
    * handleMediaIntent runs first for every call. A book extra either loads a new book, seeks for
    * SECTION_CHOSEN_ACTION, or only refreshes the text flag and notification. An unusable book
    * returns early. The action is then dispatched, the state is broadcast, and START_NOT_STICKY is
    * returned.
    */
   @Override
   public final int onStartCommand(Intent intent, int flags, int startId) {
      this.handleMediaIntent(intent, flags, startId);
      if (intent != null) {
         if (intent.hasExtra("AUDIOBOOK_DATA_EXTRA")) {
            AudiobookData book = (AudiobookData) intent.getSerializableExtra("AUDIOBOOK_DATA_EXTRA");
            if (book != null && book.getSections() != null && !book.getSections().isEmpty()) {
               // Reloads on a different book by equals, on no current book, or on the same book
               // with an empty timeline.
               if (currentBook == null || !book.equals(currentBook) || this.player.getCurrentTimeline().getWindowCount() == 0) {
                  this.savePlaybackProgress();
                  // Set to null while the old items are stopped and cleared, so
                  // savePlaybackProgress and broadcastPlaybackState skip instead of recording the
                  // old book against an emptied timeline.
                  currentBook = null;
                  this.player.stop();
                  this.player.clearMediaItems();
                  currentBook = book;
                  this.showText = intent.getBooleanExtra("TEXT_EXTRA", true);

                  List<MediaItem> audiotrackSections = new ArrayList<>();
                  for (int i = 0; i < book.getSections().size(); i++) {
                     AudiobookSection section = book.getSections().get(i);
                     MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
                     metadataBuilder.title = section.getTitle();
                     metadataBuilder.artist = book.getAuthor();
                     metadataBuilder.albumTitle = book.getTitle();
                     metadataBuilder.isPlayable = Boolean.TRUE;
                     if (book.getCoverUrl() != null && !book.getCoverUrl().isEmpty()) {
                        metadataBuilder.artworkUri = Uri.parse(book.getCoverUrl());
                     }

                     MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
                     MediaItem.DrmConfiguration.Builder drmBuilder = new MediaItem.DrmConfiguration.Builder();
                     List streamKeys = Collections.EMPTY_LIST;
                     ImmutableList subtitles = ImmutableList.of();
                     MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
                     MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
                     // The media id is the section index as a string, for example "0" for the
                     // first section.
                     String sectionMediaId = String.valueOf(i);
                     // A missing audio URL becomes an empty string, which is still parsed into a
                     // Uri.
                     String sectionAudioSource = section.getAudioUrl() == null
                             ? ""
                             : section.getAudioUrl();
                     Uri sectionUri = sectionAudioSource == null
                             ? null
                             : Uri.parse(sectionAudioSource);
                     MediaMetadata sectionMetadata = new MediaMetadata(metadataBuilder);
                     // Keeps the rule from the MediaItem builder: a license URI is allowed only
                     // together with a DRM scheme.
                     Preconditions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
                     MediaItem.LocalConfiguration localConfiguration = sectionUri != null ? new MediaItem.LocalConfiguration(
                             sectionUri, null,
                             drmBuilder.scheme != null ? new MediaItem.DrmConfiguration(drmBuilder) : null,
                             null, streamKeys,
                             null, subtitles, ExoPlayer.TIME_UNSET) : null;

                     MediaItem sectionMediaItem = new MediaItem(sectionMediaId, new MediaItem.ClippingProperties(clippingBuilder),
                             localConfiguration, new MediaItem.LiveConfiguration(liveBuilder), sectionMetadata, requestMetadata);
                     audiotrackSections.add(sectionMediaItem);
                  }
                  // The requested section is clamped to the item count, and a negative start time
                  // becomes 0; for example, TIME_NUM_EXTRA of -500 starts at 0.
                  int firstSection = SectionClamp.clamp(intent.getIntExtra("SECTION_NUM_EXTRA", 0), audiotrackSections.size());
                  long time = Math.max(0, intent.getIntExtra("TIME_NUM_EXTRA", 0));
                  // The items and start position are set before prepare and play, and the
                  // notification is refreshed with the new book in between.
                  this.player.setMediaItems(audiotrackSections, firstSection, time);
                  this.showNotification();
                  this.player.prepare();
                  this.player.play();
               } else if ("SECTION_CHOSEN_ACTION".equals(intent.getAction())) {
                     int sectionNum = intent.getIntExtra("SECTION_NUM_EXTRA", 0);
                     // Jumps to position 0 of the chosen section, clamped to the current window
                     // count.
                     int section = SectionClamp.clamp(sectionNum, this.player.getCurrentTimeline().getWindowCount());
                     this.player.seekTo(section, 0L, false);
                     this.showText = intent.getBooleanExtra("TEXT_EXTRA", this.showText);
                     this.showNotification();
                  } else {
                     // Same book and no section change: playback continues and only the text flag
                     // and notification are refreshed.
                     this.showText = intent.getBooleanExtra("TEXT_EXTRA", this.showText);
                     this.showNotification();
                  }
            } else {
               // The error is broadcast to this package only. The service stops only when nothing
               // is loaded, so existing playback keeps going, and the return skips the action
               // handling and the state broadcast.
               this.sendBroadcast((new Intent("ERROR_ACTION")).setPackage(this.getPackageName()));
               if (this.player.getCurrentTimeline().getWindowCount() == 0) {
                  this.stopSelf();
               }
               return START_NOT_STICKY;
            }
         }
         String action = intent.getAction();
         if ("PLAY_ACTION".equals(action)) {
            // An idle player is prepared again, and an ended one restarts from the start of the
            // first section before play.
            if (player.getPlaybackState() == ExoPlayer.STATE_IDLE) {
               player.prepare();
            }
            if (player.getPlaybackState() == ExoPlayer.STATE_ENDED) {
               player.seekTo(0, 0L, false);
            }
            player.play();
         } else if ("PAUSE_ACTION".equals(action)) {
            player.pause();
         } else if ("SET_TIME_ACTION".equals(action)) {
            // The request is clamped into 0..duration, so a request of 90,000 with a duration of
            // 60,000 seeks to 60,000; an unknown duration applies only the lower bound.
            long requestedTime = intent.getIntExtra("TIME_NUM_EXTRA", 0);
            long total = player.getDuration();
            long boundedTime = total > 0L
                    ? Math.min(requestedTime, total)
                    : requestedTime;
            long finalRequestedTime = Math.max(0L, boundedTime);
            player.seekTo(player.getCurrentMediaItemIndex(), finalRequestedTime, false);
         } else if ("PLUS_TIME_ACTION".equals(action)) {
            // Seeks forward or back by the 15-second increments set in onCreate.
            player.seekForward();
         } else if ("MINUS_TIME_ACTION".equals(action)) {
            player.seekBack();
         } else if ("NEXT_ACTION".equals(action)) {
            // At the last section nothing happens.
            if (player.hasNextMediaItem()) {
               player.seekToNextMediaItem();
            }
         } else if ("PREVOUS_ACTION".equals(action)) {
            // Within the first 3 seconds this goes to the previous section; later it restarts the
            // current one. For example, 2.5 s into section 3 goes to section 2, while 10 s in
            // restarts section 3; in the first section it always restarts.
            if (player.getCurrentPosition() <= 3000L && player.hasPreviousMediaItem()) {
               player.seekToPreviousMediaItem();
            } else {
               player.seekTo(player.getCurrentMediaItemIndex(), 0L, false);
            }
         } else if (SPEED_ACTION.equals(action)) {
            float speed = intent.getFloatExtra("speed", 1.0F);
            // Clamped to 0.5–2.0, so a request of 3.0 plays and stores 2.0.
            speed = Math.max(0.5F, Math.min(2.0F, speed));
            player.setPlaybackSpeed(speed);
            this.getSharedPreferences("playback", Context.MODE_PRIVATE).edit().putFloat("speed", speed).apply();
         } else if (SLEEP_ACTION.equals(action)) {
            // Any pending timer is cancelled first. Minutes are clamped to 0–120, and 0 only
            // cancels. For example, 30 minutes sets the deadline to now plus 1,800,000 ms and
            // posts the task with that delay.
            this.handler.removeCallbacks(this.sleepTimerTask);
            int sleepMinutes = Math.max(0, Math.min(120, intent.getIntExtra("sleep_minutes", 0)));
            this.sleepDeadline = sleepMinutes != 0 ? sleepMinutes * 60000L + SystemClock.elapsedRealtime() : 0L;
            if (sleepMinutes > 0) {
               this.handler.postDelayed(this.sleepTimerTask, sleepMinutes * 60000L);
            }
         } else if ("DELETE_ACTION".equals(action)) {
            // Saves before pausing and stopping, so the last position is queued while the book is
            // still loaded.
            this.savePlaybackProgress();
            player.pause();
            this.stopSelf();
         }

         // Runs after every non-null intent that reaches this point, so the UI sees the effect of
         // each action.
         this.broadcastPlaybackState();
         return START_NOT_STICKY;
      } else {
         return START_NOT_STICKY;
      }
   }

   /**
    * Progress is saved when the app's task is removed; the service stops only if playback is not
    * wanted, so audio keeps playing otherwise.
    */
   @Override
   public final void onTaskRemoved(Intent rootIntent) {
      this.savePlaybackProgress();
      if (!player.getPlayWhenReady()) {
         this.stopSelf();
      }
   }

   /**
    * Always ends with stopSelf. On API 31+ the exceptions matched by MediaSessionServiceApi31.instanceOfForegroundServiceStartNotAllowedException are handled by
    * posting instead of rethrowing. Any other exception is rethrown.
    */
   public final void updateForegroundNotification() {
      try {
         Pair notificationPair = this.ensureSessionManager(null).foregroundNotification(this);
         // Goes into the foreground with the manager's notification, then releases the manager and
         // removes the notification; the finally block's stopSelf runs on every path, including
         // the rethrow.
         Util.setForegroundServiceNotification(this, (Integer)notificationPair.first, (Notification)notificationPair.second);
         this.ensureSessionManager(null).release();
         this.stopForeground(STOP_FOREGROUND_REMOVE);
      } catch (IllegalStateException exception) {
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !MediaSessionServiceApi31.instanceOfForegroundServiceStartNotAllowedException(exception)) {
            throw exception;
         }

         // On the handled API 31+ exception, a mode-0 PlayerServiceTask is posted to the main
         // thread instead of failing.
         this.mainHandler.post(new PlayerServiceTask(this, 0));
      } finally {
         this.stopSelf();
      }

   }

   /**
    * Does nothing without a book. Otherwise it sets the main session's activity to open
    * PlayerActivity at the current book, section, position and text flag, through a mode-2
    * MediaSessionTask run on the session's application handler.
    */
   public final void showNotification() {
      if (currentBook == null) {
         return;
      }
      // The EPUB file name is derived from the book's source text, so the activity can reopen the
      // matching text.
      Intent notifIntent = new Intent(this, PlayerActivity.class)
              .setAction("NOTIFICATION_ACTION")
              .putExtra("AUDIOBOOK_DATA_EXTRA", currentBook)
              .putExtra("SECTION_NUM_EXTRA", this.player.getCurrentMediaItemIndex())
              .putExtra("TIME_NUM_EXTRA", (int)this.player.getCurrentPosition())
              .putExtra("TEXT_EXTRA", this.showText)
              .putExtra("AUDIO_EXTRA", true)
              .putExtra("EPUB_FILENAME_DATA_EXTRA", GutenbergUrls.toEpubFileName(currentBook.getSourceText()));
      MediaSession notificationSession = this.mainSession;
      // The fixed request code 55 with FLAG_UPDATE_CURRENT means each call updates the extras of
      // the same pending intent instead of creating a new one.
      PendingIntent sessionActivity = PendingIntent.getActivity(this, 55, notifIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      notificationSession.getClass();
      // On API 31 and later, the session activity must be an activity PendingIntent; checkArgument
      // throws otherwise.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && sessionActivity != null) {
         Preconditions.checkArgument(sessionActivity.isActivity());
      }

      MediaSessionImpl notificationSessionCore = notificationSession.impl;
      notificationSessionCore.getClass();
      notificationSessionCore.postOrRunOnApplicationHandler(new MediaSessionTask(notificationSessionCore, sessionActivity, 2));
   }

}
