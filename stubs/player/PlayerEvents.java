// Stands for the media engine's Player.Events: the event flags gathered for one delivery, asked with contains
// (ExoPlayer's EVENT_ constants).
package player;

import java.util.Set;

public final class PlayerEvents {
    private final Set<Integer> events;

    public PlayerEvents(Set<Integer> events) {
        this.events = events;
    }

    public boolean contains(int event) {
        return events.contains(event);
    }
}
