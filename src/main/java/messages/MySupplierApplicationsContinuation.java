/*
 * Suspended state of ChinaShopApi.mySupplierApplications: invokeSuspend keeps the result, flags
 * label and calls mySupplierApplications again with this object alone.
 */
package messages;

import app.solronix.core.network.rest.ChinaShopApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.ChinaShopApi", m = "mySupplierApplications", f = "ChinaShopApi.kt", l = {263, 264})
public final class MySupplierApplicationsContinuation extends ContinuationImpl {
    public int label;
    public final ChinaShopApi api;

    public MySupplierApplicationsContinuation(final ChinaShopApi owner, final ContinuationImpl completion) {
        super(completion);
        api = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return api.mySupplierApplications(this);
    }

    // Value or failure handed to invokeSuspend; it is stored ahead of the re-entry so it sits on
    // this object when mySupplierApplications runs again.
    public Object result;
}
