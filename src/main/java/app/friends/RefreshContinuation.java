/*
 * Holds the state of DefaultNotificationRepository's refresh suspend function while it is
 * suspended, keeping the page and a coroutine Mutex on the frame.
 */
package app.friends;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "refresh", c = "app.solronix.core.data.repository.DefaultNotificationRepository", f = "NotificationRepository.kt", l = {206, 82})
public final class RefreshContinuation extends ContinuationImpl {
    public Object page;
    public Object result;
    public kotlinx.coroutines.sync.Mutex lock;
    public int resultState;
    public final DefaultNotificationRepository outerRepository;

    public RefreshContinuation(final DefaultNotificationRepository outerRepository, final ContinuationImpl completion) {
        super(completion);
        this.outerRepository = outerRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stores the resumed value and sets the sign bit of resultState to mark a resumption. It
        // then calls refresh again with this frame as its only argument.
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return this.outerRepository.refresh(this);
    }
}
