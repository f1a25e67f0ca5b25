/*
 * Suspended state of ChinaShopApi.adminReviewQueue; on resume the result is saved and
 * adminReviewQueue is entered again with this object, which carries the resume point in label.
 */
package messages;

import app.solronix.core.network.rest.ChinaShopApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.ChinaShopApi", m = "adminReviewQueue", f = "ChinaShopApi.kt", l = {296, 297})
public final class AdminReviewQueueContinuation extends ContinuationImpl {
    public int label;
    public final ChinaShopApi api;

    // completion goes to ContinuationImpl so the caller's continuation gets the final value.
    public AdminReviewQueueContinuation(final ChinaShopApi owner, final ContinuationImpl completion) {
        super(completion);
        api = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return api.adminReviewQueue(this);
    }

    public Object result;
}
