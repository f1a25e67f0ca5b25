/*
 * Resume frame for SupabaseRestApi.getSavedMessages: invokeSuspend stores the result, flags label
 * and calls getSavedMessages again with null, zero and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getSavedMessages", f = "SupabaseRestApi.kt", l = {1272, 1273})
public final class GetSavedMessagesContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    public GetSavedMessagesContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.getSavedMessages(null, 0, this);
    }

    // Holds the latest value or failure; written before re-entry so it is present on this object
    // when getSavedMessages runs again.
    public Object result;
}
