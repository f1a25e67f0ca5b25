/*
 * Suspended state of SupabaseRestApi.isUsernameAvailable; invokeSuspend saves the result, flags
 * label and calls isUsernameAvailable again with null and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "isUsernameAvailable", f = "SupabaseRestApi.kt", l = {1305, 1306})
public final class IsUsernameAvailableContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    // completion, the caller's continuation, is chained through ContinuationImpl; the owner is
    // kept so invokeSuspend can re-enter isUsernameAvailable.
    public IsUsernameAvailableContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.isUsernameAvailable(null, this);
    }

    public Object result;
}
