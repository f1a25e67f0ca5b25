/*
 * Runs one of three jobs on its target object, chosen by kind. Kind 0 builds a muxer timeout error
 * and passes it to the muxer. Kind 1 posts a processor dispatch to the shared task executor. Any
 * other kind retries opening a camera if the reopen task is still live.
 */
package app.media;

import java.util.LinkedHashMap;
import java.util.Locale;

import base.DispatchRunnable;
import base.Strings;
import camera.CameraController;
import debug.DebugTraceLog;
import executors.TaskExecutors;
import processing.Processor;
import util.Checks;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String message;
        // Every kind other than 0 and 1 falls to default; kind 2 and kind 9 both treat target as a
        // ReopenTask, and a wrong target type throws ClassCastException.
        switch (this.kind) {
            case 0:
                FontSize fontSize = (FontSize) ((MuxerOwner) this.target).owner;
                // getClass() serves only as a null check: a missing FontSize or muxer throws
                // NullPointerException here, before any error is built.
                fontSize.getClass();
                long timeoutMs = fontSize.timeoutMs;
                LinkedHashMap linkedHashMap = DebugTraceLog.events;
                // Tracing is disabled, so the trace lock is only taken and released.
                synchronized (DebugTraceLog.class) {
                }
                Locale.US.getClass();
                // The message embeds timeoutMs from FontSize, so it names the timeout the owner
                // was set up with.
                message = Strings.surround(timeoutMs, "Abort: no output sample written in the last ", " milliseconds. DebugTrace: \"Tracing disabled\"");
                FriendRequestRenderer error = new FriendRequestRenderer(7002, new IllegalStateException(message), "Muxer error");
                Muxer muxer = fontSize.muxer;
                muxer.getClass();
                muxer.onError(error);
                break;
            case 1:
                Processor processor = (Processor) this.target;
                processor.getClass();
                // The processor work is not run on this thread but wrapped in a kind-1
                // DispatchRunnable and handed to the shared executor.
                TaskExecutors.get().execute(new DispatchRunnable(processor, 1));
                break;
            default:
                CameraController.StateCallback.ReopenTask reopenTask = (CameraController.StateCallback.ReopenTask) this.target;
                // A cancelled task does nothing, so a stale reopen scheduled before cancellation
                // cannot reopen the camera.
                if (!reopenTask.cancelled) {
                    boolean reopening = false;
                    if (reopenTask.parent.connection.state == CameraController.InternalState.REOPENING || reopenTask.parent.connection.state == CameraController.InternalState.REOPENING_QUIRK) {
                        reopening = true;
                    }
                    // Passes true to Checks.checkState only when the connection is in REOPENING or
                    // REOPENING_QUIRK.
                    Checks.checkState(reopening, null);
                    // Both paths pass true; isRetryable only decides between openCamera and
                    // tryOpenCamera.
                    if (reopenTask.parent.isRetryable()) {
                        reopenTask.parent.connection.openCamera(true);
                        break;
                    } else {
                        reopenTask.parent.connection.tryOpenCamera(true);
                        break;
                    }
                }
                break;
        }
    }
}
