/*
 * Passes one controller command through the stub's permission checker before running its delegate.
 * An allowed command is preceded by beginCommand. When notifyAfter is set, it is followed by a
 * Telemetry record for the command code and then finishCommand. A refused command is dropped,
 * except that code 1 still prepares the session state.
 */
package app.media;

import android.os.RemoteException;

import app.access.PermissionChecker;
import app.common.Log2;
import app.player.Telemetry;

// Runs the delegate for a controller request when the command is allowed.
public final class CommandCallback implements ResultCallback {

    public final ResultSource stub;
    public final int commandCode;
    public final ResultCallback delegate;
    public final boolean notifyAfter;

    public CommandCallback(ResultSource stub, int commandCode, ResultCallback delegate, boolean notifyAfter) {
        this.stub = stub;
        this.commandCode = commandCode;
        this.delegate = delegate;
        this.notifyAfter = notifyAfter;
    }

    @Override
    public final void dispatch(Request remoteSession) {
        final ResultSource stub = this.stub;
        PermissionChecker permissionChecker = stub.permissionChecker;
        int commandCode = this.commandCode;
        if (permissionChecker.isAllowed(remoteSession, commandCode)) {
            SessionState sessionState = stub.sessionState;
            sessionState.beginCommand(remoteSession);
            ResultCallback delegate = this.delegate;
            // A RemoteException from the delegate is only logged, so the notifyAfter steps below
            // still run; any other exception leaves the method before them.
            try {
                delegate.dispatch(remoteSession);
            } catch (RemoteException e) {
                Log2.error("MediaSessionLegacyStub", "Exception in " + remoteSession, e);
            }
            if (notifyAfter) {
                Telemetry telemetry = new Telemetry();
                telemetry.commands.setCommand(commandCode);
                telemetry.build();
                sessionState.finishCommand(remoteSession);
            }
            return;
        }
        // A refused code 1 still calls prepare; the warning is logged only when the player reports
        // itself unavailable.
        if (commandCode == 1) {
            SessionState sessionState = stub.sessionState;
            sessionState.prepare();
            if (!sessionState.player.isAvailable()) {
                Log2.warn(
                        "MediaSessionLegacyStub",
                        "Calling play() omitted due to COMMAND_PLAY_PAUSE not being available. If this play command has started the service for instance for playback resumption, this may prevent the service from being started into the foreground.");
            }
        }
    }
}
