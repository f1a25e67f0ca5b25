/*
 * Resume frame for ChinaShopApi.publishedProducts: invokeSuspend records the result, sets label's
 * sign bit and re-enters publishedProducts with zero and this object.
 */
package messages;

import app.solronix.core.network.rest.ChinaShopApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.ChinaShopApi", m = "publishedProducts", f = "ChinaShopApi.kt", l = {264, 265})
public final class PublishedProductsContinuation extends ContinuationImpl {
    // Resume point in the low bits; once flagged, 1 reads 0x80000001 and masking the sign bit
    // gives 1 again.
    public int label;
    public final ChinaShopApi api;

    public PublishedProductsContinuation(final ChinaShopApi owner, final ContinuationImpl completion) {
        super(completion);
        api = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return api.publishedProducts(0, this);
    }

    public Object result;
}
