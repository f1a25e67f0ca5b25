/*
 * Resume frame for ChinaShopApi.myQuotes; invokeSuspend stores the result, marks label and
 * re-enters myQuotes with zero and this object.
 */
package messages;

import app.solronix.core.network.rest.ChinaShopApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.ChinaShopApi", m = "myQuotes", f = "ChinaShopApi.kt", l = {263, 264})
public final class MyQuotesContinuation extends ContinuationImpl {
    public int label;
    public final ChinaShopApi api;

    // The owner is kept to re-enter myQuotes; completion goes to ContinuationImpl so the caller
    // receives the final value.
    public MyQuotesContinuation(final ChinaShopApi owner, final ContinuationImpl completion) {
        super(completion);
        api = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return api.myQuotes(0, this);
    }

    public Object result;
}
