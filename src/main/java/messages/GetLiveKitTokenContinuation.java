/*
 * Suspended state of SupabaseRestApi.getLiveKitToken; invokeSuspend stores the result, flags label
 * and calls getLiveKitToken again with three nulls and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getLiveKitToken", f = "SupabaseRestApi.kt", l = {1278, 1279})
public final class GetLiveKitTokenContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    public GetLiveKitTokenContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.getLiveKitToken(null, null, null, this);
    }

    // Set from invokeSuspend before the re-entry, so the latest value or failure is on this object
    // when getLiveKitToken runs again.
    public Object result;
}
