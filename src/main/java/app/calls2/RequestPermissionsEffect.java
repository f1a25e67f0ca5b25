package app.calls2;

import android.content.Context;

import app.ui.platform.MutableState;

import result.PhotoPickerLauncher;

import functions.Function2;

import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import internal.DebugMetadata;
import internal.SuspendLambda;

import scope.CoroutineScope;

import runtime2.ResultKt;
import runtime2.UnitValue;

import java.util.Map;

@DebugMetadata(c = "app.solronix.feature.calls.presentation.ActiveCallScreenKt$ActiveCallRoute$1$1", f = "ActiveCallScreen.kt", l = {}, m = "invokeSuspend")
public final class RequestPermissionsEffect extends SuspendLambda implements Function2 {
    public final String $key;
    public final Context $context;
    public final String[] $permissions;
    public final PhotoPickerLauncher<String[], Map<String, Boolean>> $launcher;
    public final MutableState<Boolean> $permissionsGranted;
    public final MutableState<Boolean> $requestingPermissions;

    public RequestPermissionsEffect(String str, Context context, String[] strArr, PhotoPickerLauncher<String[], Map<String, Boolean>> photoPickerLauncher, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2, Continuation2<? super RequestPermissionsEffect> continuation) {
        super(2, (Continuation2) continuation);
        this.$key = str;
        this.$context = context;
        this.$permissions = strArr;
        this.$launcher = photoPickerLauncher;
        this.$permissionsGranted = mutableState;
        this.$requestingPermissions = mutableState2;
    }

    @Override
    public final Continuation2<UnitValue> create(Object value, Continuation2<?> continuation2) {
        return (Continuation2<UnitValue>) (Continuation2) new RequestPermissionsEffect(this.$key, this.$context, this.$permissions, this.$launcher, this.$permissionsGranted, this.$requestingPermissions, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RequestPermissionsEffect) (Object) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null key does nothing, so neither state is touched.
        if (this.$key == null) {
            return UnitValue.INSTANCE;
        }
        String[] missingPermissions = ActiveCallScreenKt.missingPermissions(this.$context, this.$permissions);
        // If nothing is missing, the state is marked granted and requesting cleared without
        // showing a prompt. Otherwise only the missing permissions are requested, and both states
        // stay as they are here.
        if (missingPermissions.length == 0) {
            this.$permissionsGranted.setValue(Boolean.TRUE);
            this.$requestingPermissions.setValue(Boolean.FALSE);
        } else {
            this.$launcher.launch(missingPermissions);
        }
        return UnitValue.INSTANCE;
    }
}
