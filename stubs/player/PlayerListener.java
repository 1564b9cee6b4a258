// Stands for the media engine's player listener (Player.Listener: onPlayerError, onEvents).
package player;

public interface PlayerListener {
    void onPlayerError(PlaybackError playbackError);

    void onEvents(PlayerEvents playerEvents);
}
