/*
 * Continuation state for ProfileQrImage.shareUri: on resumption it stores the result, sets the top
 * bit of label and calls shareUri again with itself, so that method continues from its saved
 * state.
 */
package app.feature.qr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(
        f = "ProfileQrImage.kt",
        l = 30,
        m = "shareUri",
        c = "app.solronix.feature.qr.ProfileQrImage"
)
public final class ShareUriContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProfileQrImage owner;

    public ShareUriContinuation(ProfileQrImage owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.shareUri(null, null, this);
    }
}
