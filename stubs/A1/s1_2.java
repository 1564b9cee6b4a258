// Stands for the session service's posted session registration: kind 1 adds the session to the
// notification manager, kind 0 removes it.
package A1;

import sanity.learnenglishwithaudiobooks.URLPlayerService;

public final class s1_2 implements Runnable {
    private final URLPlayerService service;
    private final K0_2 session;
    private final int kind;

    public s1_2(URLPlayerService service, K0_2 session, int kind) {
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
