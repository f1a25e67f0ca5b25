/*
 * Suspended state of SupabaseRestApi.insertFriendRequest; invokeSuspend records the result, flags
 * label and re-enters insertFriendRequest with null and this object.
 */
package messages;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "insertFriendRequest", f = "SupabaseRestApi.kt", l = {1302, 1303})
public final class InsertFriendRequestContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    public InsertFriendRequestContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        // Order matters: the result is stored before the re-entry below, so it is on this object
        // when insertFriendRequest runs.
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.insertFriendRequest(null, this);
    }

    public Object result;
}
