/*
 * Holds the state of DefaultFriendsRepository's notifyPushBestEffort suspend function, which has
 * one suspension point.
 */
package app.friends;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "notifyPushBestEffort", c = "app.solronix.core.data.repository.DefaultFriendsRepository", f = "FriendsRepository.kt", l = 149)
public final class NotifyPushContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final DefaultFriendsRepository outerRepository;

    public NotifyPushContinuation(final DefaultFriendsRepository outerRepository, final ContinuationImpl completion) {
        super(completion);
        this.outerRepository = outerRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stores the resumed value and sets the sign bit of resultState to mark a resumption. It
        // then calls notifyPushBestEffort directly, passing null arguments and this frame.
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return this.outerRepository.notifyPushBestEffort(null, null, this);
    }
}
