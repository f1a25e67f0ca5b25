/*
 * Coroutine continuation for ImageMessageService that carries seven typed slots plus result and
 * label; each resume stores the delivered value, flags label and calls uploadPhoto with six nulls
 * and itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.ViewOncePhotoApi", f = "ViewOncePhotoApi.kt", l = {39, 41}, m = "request")
public final class ViewOncePhotoRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // Slots for the service, five Strings and a byte array, which uploadPhoto can keep here and
    // read back on a later call.
    public ImageMessageService L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public byte[] L$5;
    public String L$6;
    public Object result;
    public int label;
    public final ImageMessageService this$0;

    public ViewOncePhotoRequestContinuation(ImageMessageService ViewOncePhotoApi2, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = ViewOncePhotoApi2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadPhoto(null, null, null, null, null, null, this);
    }
}
