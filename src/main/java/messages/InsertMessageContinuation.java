/*
 * Suspended state of SupabaseRestApi.insertMessage: invokeSuspend stores the result, flags label
 * and re-enters insertMessage with null and this object, which also exposes a MessageInsert field.
 */
package messages;

import app.solronix.core.network.dto.MessageInsert;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "insertMessage", f = "SupabaseRestApi.kt", l = {432, 1303, 1304, 443})
public final class InsertMessageContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final SupabaseRestApi restApi;

    public InsertMessageContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.insertMessage(null, this);
    }

    // Public and not written in this class; any MessageInsert it holds is set from outside.
    public MessageInsert message;
    public Object result;
}
