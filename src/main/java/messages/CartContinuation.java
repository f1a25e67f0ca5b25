/*
 * Resume frame for ChinaShopApi.cart: invokeSuspend stores what the awaited step delivered, marks
 * label and re-enters cart with this object.
 */
package messages;

import app.solronix.core.network.rest.ChinaShopApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.ChinaShopApi", m = "cart", f = "ChinaShopApi.kt", l = {263, 264})
public final class CartContinuation extends ContinuationImpl {
    public int label;
    public final ChinaShopApi api;

    public CartContinuation(final ChinaShopApi owner, final ContinuationImpl completion) {
        super(completion);
        api = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return api.cart(this);
    }

    // Value or failure passed to invokeSuspend, stored first so it is in place when cart is
    // re-entered.
    public Object result;
}
