/*
 * Holds the state of DefaultFriendsRepository's legacyAccept suspend function while it is
 * suspended. The userId, requestId and message fields carry the function's inputs and locals
 * across its suspension points.
 */
package app.friends;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "legacyAccept", c = "app.solronix.core.data.repository.DefaultFriendsRepository", f = "FriendsRepository.kt", l = {242, 243, 244, 245, 246, 250})
public final class LegacyAcceptContinuation extends ContinuationImpl {
    public DefaultFriendsRepository friendsRepository;
    public String userId;
    public String requestId;
    public String message;
    public Object result;
    public int resultState;
    public final DefaultFriendsRepository outerRepository;

    public LegacyAcceptContinuation(final DefaultFriendsRepository outerRepository, final ContinuationImpl completion) {
        super(completion);
        this.outerRepository = outerRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Records the value the awaited step resumed with and sets the sign bit of resultState to
        // mark a resumption. It then re-enters legacyAccept through its access method, passing
        // null arguments together with this frame.
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return DefaultFriendsRepository.access$legacyAccept(this.outerRepository, null, null, this);
    }
}
