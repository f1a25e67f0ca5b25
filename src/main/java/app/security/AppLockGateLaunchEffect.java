/*
 * A coroutine body that asks for the device credential when the gate is locked and the shared
 * state still reads false. It captures the locked flag, that MutableState, a Context and an
 * activity-result launcher, and hands the last three to AppLockGateKt.requestDeviceCredential. It
 * has no suspension point, so each run finishes in one step.
 */
package app.security;



import android.content.Context;
import android.content.Intent;




@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.security.AppLockGateKt$AppLockGate$3$1", f = "AppLockGate.kt", l = {}, m = "invokeSuspend")
public final class AppLockGateLaunchEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final boolean $locked;
    public final androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult> $launcher;
    public final androidx.compose.runtime.MutableState<Boolean> $lockedState;

    public AppLockGateLaunchEffect(
            boolean locked,
            androidx.compose.runtime.MutableState<Boolean> mutableState,
            Context context,
            androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult> launcher,
            kotlin.coroutines.Continuation<? super AppLockGateLaunchEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$locked = locked;
        this.$lockedState = mutableState;
        this.$context = context;
        this.$launcher = launcher;
    }

    // Copies the captured values into a fresh instance so that each run gets its own object.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object receiver, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AppLockGateLaunchEffect(this.$locked, this.$lockedState, this.$context, this.$launcher, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Builds the run-specific instance and executes it at once, passing Unit as the resume
        // value.
        return ((AppLockGateLaunchEffect) (Object) create((kotlinx.coroutines.CoroutineScope) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // With locked true and the state false the request is made; if the state is already true,
        // or locked is false, nothing happens.
        if (this.$locked && !((Boolean) this.$lockedState.getValue()).booleanValue()) {
            AppLockGateKt.requestDeviceCredential(this.$context, this.$launcher, this.$lockedState);
        }
        return kotlin.Unit.INSTANCE;
    }
}
