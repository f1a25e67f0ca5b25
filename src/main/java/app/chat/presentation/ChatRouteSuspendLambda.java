/*
 * A coroutine body that resets the counter state to 0 when the visible state reads true at the
 * moment it runs, and otherwise leaves it as is. It has no suspension points, so each run finishes
 * in one step. create builds a fresh instance over the same two state objects, and invoke chains
 * create with invokeSuspend, which is how the coroutine machinery starts a run.
 */
package app.chat.presentation;






import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;



@DebugMetadata(c = "app.solronix.feature.chat.presentation.ChatScreenKt$ChatRoute$10$1", f = "ChatScreen.kt", l = {}, m = "invokeSuspend")
public final class ChatRouteSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final State<Boolean> visible;
    public final MutableState<Integer> counter;

    public ChatRouteSuspendLambda(androidx.compose.runtime.State<Boolean> state, androidx.compose.runtime.MutableState<Integer> mutableState, kotlin.coroutines.Continuation<? super ChatRouteSuspendLambda> continuation2) {
        // The 2 is the lambda's arity: a scope and a continuation.
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.visible = state;
        this.counter = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
        // The scope argument is not kept; only the two captured states carry over to the new
        // instance.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ChatRouteSuspendLambda(visible, counter, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatRouteSuspendLambda) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        kotlin.text.Regex pattern = ChatComposablesKt.MAP_LINK_PATTERN;
        // visible is read once per run, so a later change to it has no effect until the body runs
        // again.
        if (this.visible.getValue().booleanValue()) {
            counter.setValue(0);
        }
        return UnitValue.INSTANCE;
    }
}
