/*
 * Coroutine continuation for ImageMessageService.sendImage: on resume it stores the incoming value
 * in result, flags label and calls sendImage again with five nulls and this object.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.ViewOncePhotoApi", f = "ViewOncePhotoApi.kt", l = {31}, m = "send")
public final class ViewOncePhotoSendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ImageMessageService this$0;

    public ViewOncePhotoSendContinuation(ImageMessageService ViewOncePhotoApi2, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = ViewOncePhotoApi2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is set, turning label 2 into 0x80000002 while its low bits still read 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendImage(null, null, null, null, null, this);
    }
}
