/*
 * Holds the state of DefaultAuthRepository's runAuth suspend function while it is suspended,
 * keeping the repository and credentials on the frame between its suspension points.
 */
package app.friends;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "runAuth", c = "app.solronix.core.data.repository.DefaultAuthRepository", f = "AuthRepository.kt", l = {293, 296, 297, 304})
public final class RunAuthContinuation extends ContinuationImpl {
    public DefaultAuthRepository authRepository;
    public Object credentials;
    public Object result;
    public int resultState;
    public final DefaultAuthRepository outerRepository;

    public RunAuthContinuation(final DefaultAuthRepository outerRepository, final ContinuationImpl completion) {
        super(completion);
        this.outerRepository = outerRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stores the resumed value and sets the sign bit of resultState to mark a resumption. It
        // then re-enters runAuth through its access method, passing null arguments and this frame.
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return DefaultAuthRepository.access$runAuth(this.outerRepository, null, null, this);
    }
}
