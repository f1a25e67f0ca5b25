/*
 * Effect body that decides whether permissions still have to be requested for the call screen. A
 * null key makes it do nothing. Otherwise it asks missingPermissions which of the given
 * permissions are lacking for the context. If none are lacking, it marks permissions as granted
 * and clears the requesting flag. If some are lacking, it hands just those to the activity-result
 * launcher and leaves both states unchanged.
 */
package app.calls2;

import android.content.Context;






import runtime2.UnitValue;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.feature.calls.presentation.ActiveCallScreenKt$ActiveCallRoute$1$1", f = "ActiveCallScreen.kt", l = {}, m = "invokeSuspend")
public final class RequestPermissionsEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $key;
    public final Context $context;
    public final String[] $permissions;
    public final androidx.activity.compose.ManagedActivityResultLauncher<String[], Map<String, Boolean>> $launcher;
    public final MutableState<Boolean> $permissionsGranted;
    public final MutableState<Boolean> $requestingPermissions;

    public RequestPermissionsEffect(String str, Context context, String[] strArr, androidx.activity.compose.ManagedActivityResultLauncher<String[], Map<String, Boolean>> photoPickerLauncher, androidx.compose.runtime.MutableState<Boolean> mutableState, androidx.compose.runtime.MutableState<Boolean> mutableState2, kotlin.coroutines.Continuation<? super RequestPermissionsEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$key = str;
        this.$context = context;
        this.$permissions = strArr;
        this.$launcher = photoPickerLauncher;
        this.$permissionsGranted = mutableState;
        this.$requestingPermissions = mutableState2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation2) {
        // Each run gets a fresh instance holding the same key, context, permissions, launcher and
        // states.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RequestPermissionsEffect(this.$key, this.$context, this.$permissions, this.$launcher, this.$permissionsGranted, this.$requestingPermissions, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body has no suspension points, so invoking it directly always yields Unit.
        return ((RequestPermissionsEffect) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // With a null key neither state is touched and no permission check is made.
        if (this.$key == null) {
            return UnitValue.INSTANCE;
        }
        // Only the array returned by missingPermissions is used afterwards. For example, if it
        // returns one entry out of two requested, the launcher is asked for just that one.
        String[] missingPermissions = ActiveCallScreenKt.missingPermissions(this.$context, this.$permissions);
        // An empty result is the only path that writes to the two states in this body.
        if (missingPermissions.length == 0) {
            this.$permissionsGranted.setValue(Boolean.TRUE);
            this.$requestingPermissions.setValue(Boolean.FALSE);
        } else {
            // The states are not updated here; the outcome of the launch is not handled in this
            // body.
            this.$launcher.launch(missingPermissions);
        }
        return UnitValue.INSTANCE;
    }
}
