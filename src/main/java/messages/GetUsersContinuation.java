/*
 * Suspended state of SupabaseRestApi.getUsers: invokeSuspend stores the result, flags label and
 * re-enters getUsers with this object.
 */
package messages;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", m = "getUsers", f = "SupabaseRestApi.kt", l = {127})
public final class GetUsersContinuation extends ContinuationImpl {
    public int label;
    public final SupabaseRestApi restApi;

    public GetUsersContinuation(final SupabaseRestApi owner, final ContinuationImpl completion) {
        super(completion);
        restApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return restApi.getUsers(null, this);
    }

    // This field and the iterator and collection below are public and never written in this class;
    // their values come from code outside it.
    public SupabaseRestApi pendingRestApi;
    public Iterator userIterator;
    public Collection users;
    public Object result;
}
