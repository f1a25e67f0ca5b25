/*
 * Suspended state of ChinaShopApi.myQuoteRequests: invokeSuspend saves the result, flags label and
 * calls myQuoteRequests again with zero and this object.
 */
package messages;

import app.solronix.core.network.rest.ChinaShopApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.ChinaShopApi", m = "myQuoteRequests", f = "ChinaShopApi.kt", l = {263, 264})
public final class MyQuoteRequestsContinuation extends ContinuationImpl {
    public int label;
    public final ChinaShopApi api;

    public MyQuoteRequestsContinuation(final ChinaShopApi owner, final ContinuationImpl completion) {
        super(completion);
        api = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // The sign bit tells a resumption from a fresh call; label 2 becomes 0x80000002 with its
        // low bits intact.
        label |= Integer.MIN_VALUE;
        return api.myQuoteRequests(0, this);
    }

    public Object result;
}
