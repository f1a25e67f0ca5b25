/*
 * Receives native notice that a foreign future was dropped. It takes the Job stored under that
 * handle out of the shared foreignFutureHandleMap and cancels it unless it has already completed.
 */
package uniffi.livekit_net;

import kotlinx.coroutines.Job;

public final class uniffiForeignFutureDroppedCallbackImpl implements UniffiForeignFutureDroppedCallback {

    public static final uniffiForeignFutureDroppedCallbackImpl INSTANCE = new uniffiForeignFutureDroppedCallbackImpl();

    @Override
    public void callback(long handle) {
        // Removing first releases the map entry whether or not the job is still running.
        Job job = (Job) UniffiHelpers.foreignFutureHandleMap.remove(handle);
        // Completed jobs are left alone, so cancel is only called on work still in progress.
        if (!job.isCompleted()) {
            job.cancel(null);
        }
    }

    private uniffiForeignFutureDroppedCallbackImpl() {
        super();
    }
}
