/*
 * Coroutine body that decides whether the caller's onDismiss runs. It has no suspension points and
 * finishes in one pass. It returns without action when the photo id is non-null and equals the
 * userId of the session in viewedPhotoState; otherwise it calls onDismiss. create builds a fresh
 * copy bound to a new continuation, and invoke runs that copy with Unit as the starting result.
 */
package app.chat.ui;

import app.session.AuthSession;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "app.solronix.feature.chat.presentation.components.ViewOncePhotoDialogKt$ViewOncePhotoDialog$1$1", f = "ViewOncePhotoDialog.kt", l = {}, m = "invokeSuspend")
public final class ViewOncePhotoEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
        return (Continuation<Unit>) (Continuation) new ViewOncePhotoEffect(this.$photoId, this.$onDismiss, this.$viewedPhotoState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewOncePhotoEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; a successful result is otherwise
        // ignored.
        kotlin.ResultKt.throwOnFailure(result);
        String photoId = this.$photoId;
        // A null photo id skips the comparison and dismisses. A null session gives a null userId,
        // which equals no non-null id, so that case dismisses too.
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
