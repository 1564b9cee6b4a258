/*
 * Sends one analytics event through the AnalyticsCollector reached via holder.wrapper.player, and
 * kind picks the event code and action. The constructor overload that is used fixes kind, except
 * the Object overload, where the caller passes it. Kinds 2 and 3 stamp the event with a time for
 * the collector's current queue period. Every other kind uses the collector's no-argument
 * eventTime().
 */
package app.playback;

import analytics.AnalyticsCollector;
import analytics.EventAction;
import analytics.EventTime;
import engine.DecoderInfo;
import engine.Player;
import events.Holder;
import format.MediaFormat2;
import source.MediaPeriodId;
import util.Util;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run; 6 and any other value without its own case send event 1017.
     */
    public final int kind;
    public final Holder holder;

    public DispatchTask(Holder holder, int i, long j) {
        this.kind = 2;
        this.holder = holder;
    }

    /**
     * Differs from the overload above only in argument order, so a call with (int, long) yields
     * kind 2 and one with (long, int) yields kind 3.
     */
    public DispatchTask(Holder holder, long j, int i) {
        this.kind = 3;
        this.holder = holder;
    }

    /**
     * The caller's int becomes kind directly, so it must match one of the cases in run or the
     * default event is sent.
     */
    public DispatchTask(Holder holder, Object obj, int i) {
        this.kind = i;
        this.holder = holder;
    }

    public DispatchTask(Holder holder, String str, long j, long j2) {
        this.kind = 0;
        this.holder = holder;
    }

    public DispatchTask(Holder holder, MediaFormat2 format, DecoderInfo decoderInfo) {
        this.kind = 6;
        this.holder = holder;
    }

    @Override
    public final void run() {
        Holder holder = this.holder;
        switch (this.kind) {
            case 0:
                String str = Util.TAG;
                Player player = holder.wrapper.player;
                player.analytics.sendEvent(player.analytics.eventTime(), 1016, new EventAction(18));
                return;
            case 1:
                String str2 = Util.TAG;
                Player player1 = holder.wrapper.player;
                player1.analytics.sendEvent(player1.analytics.eventTime(), 1019, new EventAction(5));
                return;
            case 2:
                String str3 = Util.TAG;
                AnalyticsCollector analyticsCollector = holder.wrapper.player.analytics;
                // The current queue entry is cast to MediaPeriodId, so the queue must hold one
                // here or the cast fails.
                EventTime eventTime = analyticsCollector.eventTime((MediaPeriodId) analyticsCollector.queue.current);
                analyticsCollector.sendEvent(eventTime, 1018, new EventAction(6));
                return;
            case 3:
                String str4 = Util.TAG;
                AnalyticsCollector analyticsCollector2 = holder.wrapper.player.analytics;
                EventTime eventTime2 = analyticsCollector2.eventTime((MediaPeriodId) analyticsCollector2.queue.current);
                analyticsCollector2.sendEvent(eventTime2, 1021, new EventAction(8));
                return;
            case 4:
                String str5 = Util.TAG;
                Player player2 = holder.wrapper.player;
                player2.analytics.sendEvent(player2.analytics.eventTime(), 1030, new EventAction(3));
                return;
            case 5:
                String str6 = Util.TAG;
                Player player3 = holder.wrapper.player;
                AnalyticsCollector analyticsCollector3 = player3.analytics;
                analyticsCollector3.sendEvent(analyticsCollector3.eventTime(), 1015, new EventAction(17));
                return;
            // Reached by kind 6 from the format constructor and by any kind without its own case.
            default:
                String str7 = Util.TAG;
                Player player4 = holder.wrapper.player;
                AnalyticsCollector analyticsCollector4 = player4.analytics;
                analyticsCollector4.sendEvent(analyticsCollector4.eventTime(), 1017, new EventAction(14));
                return;
        }
    }
}
