/*
 * A coroutine body that brings the shared MutableState in line with the locked flag by calling
 * AppLockGateKt.setPromptVisible with the inverse of that flag. It has no suspension point and
 * runs to completion on its first resume.
 */
package app.security;





@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.security.AppLockGateKt$AppLockGate$1$1", f = "AppLockGate.kt", l = {}, m = "invokeSuspend")
public final class AppLockGateStateEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $locked;
    public final androidx.compose.runtime.MutableState<Boolean> $lockedState;

    public AppLockGateStateEffect(
            boolean locked,
            androidx.compose.runtime.MutableState<Boolean> mutableState,
            kotlin.coroutines.Continuation<? super AppLockGateStateEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$locked = locked;
        this.$lockedState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object receiver, kotlin.coroutines.Continuation<?> continuation) {
        // Each run gets a new instance carrying the same locked flag and state.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AppLockGateStateEffect(
                        this.$locked, this.$lockedState, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((AppLockGateStateEffect)
                        (Object) create((kotlinx.coroutines.CoroutineScope) receiver, (kotlin.coroutines.Continuation) completion))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws at once if the coroutine was resumed with a failure, before the state is touched.
        kotlin.ResultKt.throwOnFailure(result);
        boolean locked = this.$locked;
        // The flag is inverted, so locked true passes false and locked false passes true.
        AppLockGateKt.setPromptVisible(this.$lockedState, !locked);
        return kotlin.Unit.INSTANCE;
    }
}
