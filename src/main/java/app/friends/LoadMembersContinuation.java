/*
 * Holds the state of DefaultGroupRepository's loadMembers suspend function while it is suspended.
 */
package app.friends;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "loadMembers", c = "app.solronix.core.data.repository.DefaultGroupRepository", f = "GroupRepository.kt", l = {195, 198, 200})
public final class LoadMembersContinuation extends ContinuationImpl {
    // groupId and members are typed as Object so that any intermediate value can stay on the frame
    // through a suspension.
    public Object groupId;
    public Object members;
    public Object result;
    public int resultState;
    public final DefaultGroupRepository outerRepository;

    public LoadMembersContinuation(final DefaultGroupRepository outerRepository, final ContinuationImpl completion) {
        super(completion);
        this.outerRepository = outerRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stores the resumed value and sets the sign bit of resultState to mark a resumption. It
        // then re-enters loadMembers through its access method with this frame.
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return DefaultGroupRepository.access$loadMembers(this.outerRepository, null, this);
    }
}
