// Stands for the session service's posted session registration: kind 1 adds the session to the
// notification manager, kind 0 removes it.
package androidx.media3.session;

import sanity.learnenglishwithaudiobooks.URLPlayerService;

public final class MediaSessionServiceTask implements Runnable {
    private final URLPlayerService service;
    private final MediaSession session;
    private final int kind;

    public MediaSessionServiceTask(URLPlayerService service, MediaSession session, int kind) {
        this.service = service;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            service.ensureSessionManager(null).addSession(session);
        } else {
            service.ensureSessionManager(null).removeSession(session);
        }
    }
}
