/*
 * Resume frame for SafetyApi.checkIns, re-entering checkIns with itself after storing the result
 * and flagging label.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SafetyApi", m = "checkIns", f = "SafetyApi.kt", l = {121, 122})
public final class CheckInsContinuation extends ContinuationImpl {
    public int label;
    public final SafetyApi safetyApi;

    public CheckInsContinuation(final SafetyApi owner, final ContinuationImpl completion) {
        super(completion);
        safetyApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // The sign bit separates a resumed call from a fresh one; label 2 turns into 0x80000002
        // with its low bits unchanged.
        label |= Integer.MIN_VALUE;
        return safetyApi.checkIns(this);
    }

    public Object result;
}
