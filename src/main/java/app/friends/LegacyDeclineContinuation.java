/*
 * Holds the state of DefaultFriendsRepository's legacyDecline suspend function while it is
 * suspended, keeping the repository reference on the frame across its suspension points.
 */
package app.friends;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "legacyDecline", c = "app.solronix.core.data.repository.DefaultFriendsRepository", f = "FriendsRepository.kt", l = {258, 259, 263})
public final class LegacyDeclineContinuation extends ContinuationImpl {
    public DefaultFriendsRepository friendsRepository;
    public Object result;
    public int resultState;
    public final DefaultFriendsRepository outerRepository;

    public LegacyDeclineContinuation(final DefaultFriendsRepository outerRepository, final ContinuationImpl completion) {
        super(completion);
        this.outerRepository = outerRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stores the resumed value and sets the sign bit of resultState to mark a resumption. It
        // then calls legacyDecline again through its access method, passing a null argument and
        // this frame.
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return DefaultFriendsRepository.access$legacyDecline(this.outerRepository, null, this);
    }
}
