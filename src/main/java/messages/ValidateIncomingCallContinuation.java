/*
 * Coroutine continuation for RestApi.validateIncomingCall: each resume keeps the delivered value
 * in result, flags label and re-enters validateIncomingCall with two null arguments and itself.
 */
package messages;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.network.rest.SupabaseRestApi", f = "SupabaseRestApi.kt", l = {1306, 1307}, m = "validateIncomingCall")
public final class ValidateIncomingCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RestApi this$0;

    public ValidateIncomingCallContinuation(RestApi restApi, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = restApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; label 2 becomes 0x80000002, a negative int.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.validateIncomingCall(null, null, this);
    }
}
