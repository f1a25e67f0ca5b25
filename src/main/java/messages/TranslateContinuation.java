/*
 * Coroutine continuation for TranslationService.translate with one String slot: on resume it
 * stores the delivered value in result, flags label and calls translate again with three nulls and
 * itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.TranslateApi", f = "TranslateApi.kt", l = {114, 115}, m = "translate")
public final class TranslateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // String slot that translate can keep here and read back on a later call.
    public String L$0;
    public Object result;
    public int label;
    public final TranslationService this$0;

    public TranslateContinuation(TranslationService translationService, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = translationService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The lower bits stay put, so label 2 turns into 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.translate(null, null, null, this);
    }
}
