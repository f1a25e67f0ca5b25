package app.chat.presentation;

import intrinsics.CoroutineSingletons;

import continuation.Continuation2;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

import app.ui.platform.MutableState;
import app.ui.platform.State;

import functions.Function2;

import runtime2.ResultKt;
import runtime2.UnitValue;

import coroutines.CoroutineScope;

import text.TextPattern;

/**
 * This coroutine body resets counter to 0 when visible reads true at the moment it runs.
 */
@DebugMetadata(c = "app.solronix.feature.chat.presentation.ChatScreenKt$ChatRoute$10$1", f = "ChatScreen.kt", l = {}, m = "invokeSuspend")
public final class ChatRouteSuspendLambda extends SuspendLambda implements Function2 {
    public final State<Boolean> visible;
    public final MutableState<Integer> counter;

    public ChatRouteSuspendLambda(State<Boolean> state, MutableState<Integer> mutableState, Continuation2<? super ChatRouteSuspendLambda> continuation2) {
        super(2, (Continuation2) continuation2);
        this.visible = state;
        this.counter = mutableState;
    }

    @Override
    public final Continuation2<UnitValue> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<UnitValue>) (Continuation2) new ChatRouteSuspendLambda(visible, counter, (Continuation2) continuation2);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatRouteSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any state is read. The body has no suspension point,
        // so it never returns the suspended marker.
        ResultKt.rethrowIfFailed(obj);
        TextPattern pattern = ChatComposablesKt.MAP_LINK_PATTERN;
        if (this.visible.getValue().booleanValue()) {
            counter.setValue(0);
        }
        return UnitValue.INSTANCE;
    }
}
