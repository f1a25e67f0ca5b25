package app.feature.qr;


/**
 * Continuation object for the suspending shareUri call in ProfileQrImage.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
        f = "ProfileQrImage.kt",
        l = 30,
        m = "shareUri",
        c = "app.solronix.feature.qr.ProfileQrImage"
)
public final class ShareUriContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ProfileQrImage owner;

    public ShareUriContinuation(ProfileQrImage owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resuming, so shareUri carries on from
        // its stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return owner.shareUri(null, null, this);
    }
}
