package app.chat.ui;

import app.session.AuthSession;
import E0.MutableState;
import T8.Unit;
import t9.CoroutineScope;
import h9.Function0;
import h9.Function2;
import X8.Continuation;
import Y8.CoroutineSingletons;
import Z8.DebugMetadata;
import Z8.SuspendLambda;

@DebugMetadata(c = "app.solronix.feature.chat.presentation.components.ViewOncePhotoDialogKt$ViewOncePhotoDialog$1$1", f = "ViewOncePhotoDialog.kt", l = {}, m = "invokeSuspend")
public final class ViewOncePhotoEffect extends SuspendLambda implements Function2 {
    public final String $photoId;
    public final Function0<Unit> $onDismiss;
    public final MutableState<AuthSession> $viewedPhotoState;

    public ViewOncePhotoEffect(String photoId, Function0<Unit> onDismiss, MutableState<AuthSession> viewedPhotoState, Continuation continuation) {
        super(2, continuation);
        this.$photoId = photoId;
        this.$onDismiss = onDismiss;
        this.$viewedPhotoState = viewedPhotoState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets a fresh instance bound to the new continuation, carrying the same captured
        // values.
        return (Continuation<Unit>) (Continuation) new ViewOncePhotoEffect(this.$photoId, this.$onDismiss, this.$viewedPhotoState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewOncePhotoEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        T8.q_2.b(result);
        String photoId = this.$photoId;
        // A null photo id always dismisses. So does a null session, because equals(null) is false.
        if (photoId != null) {
            AuthSession value = this.$viewedPhotoState.getValue();
            if (photoId.equals(value != null ? value.userId : null)) {
                return Unit.INSTANCE;
            }
        }
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
