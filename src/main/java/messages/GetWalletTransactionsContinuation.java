/*
 * Suspended state of SupabaseRestApi.getWalletTransactions: invokeSuspend stores the result, sets
 * label's sign bit and calls getWalletTransactions again with null, zero and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getWalletTransactions", f = "SupabaseRestApi.kt", l = {1272, 1273})
public final class GetWalletTransactionsContinuation extends ContinuationImpl {
    // Resume point in the low bits; after invokeSuspend runs, label 2 reads 0x80000002, marking
    // re-entry.
    public int label;
    public final SupabaseRestApi restApi;

    public GetWalletTransactionsContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.getWalletTransactions(null, 0, this);
    }

    public Object result;
}
