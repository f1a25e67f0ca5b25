package app.chat.ui;

import app.session.AuthSession;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.feature.chat.presentation.components.ViewOncePhotoDialogKt$ViewOncePhotoDialog$1$1", f = "ViewOncePhotoDialog.kt", l = {}, m = "invokeSuspend")
public final class ViewOncePhotoEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $photoId;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onDismiss;
    public final androidx.compose.runtime.MutableState<AuthSession> $viewedPhotoState;

    public ViewOncePhotoEffect(String photoId, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss, androidx.compose.runtime.MutableState<AuthSession> viewedPhotoState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$photoId = photoId;
        this.$onDismiss = onDismiss;
        this.$viewedPhotoState = viewedPhotoState;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Each run gets a fresh instance bound to the new continuation, carrying the same captured
        // values.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ViewOncePhotoEffect(this.$photoId, this.$onDismiss, this.$viewedPhotoState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewOncePhotoEffect) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        String photoId = this.$photoId;
        // A null photo id always dismisses. So does a null session, because equals(null) is false.
        if (photoId != null) {
            AuthSession value = this.$viewedPhotoState.getValue();
            if (photoId.equals(value != null ? value.userId : null)) {
                return kotlin.Unit.INSTANCE;
            }
        }
        this.$onDismiss.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
