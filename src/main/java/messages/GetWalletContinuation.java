/*
 * Resume frame for SupabaseRestApi.getWallet; invokeSuspend keeps the result, flags label and
 * calls getWallet again with null and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getWallet", f = "SupabaseRestApi.kt", l = {1272, 1273})
public final class GetWalletContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    // Owner kept to re-enter getWallet; completion, the caller's continuation, goes to
    // ContinuationImpl.
    public GetWalletContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.getWallet(null, this);
    }

    public Object result;
}
