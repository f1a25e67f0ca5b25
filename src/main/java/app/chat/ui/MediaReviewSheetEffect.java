package app.chat.ui;

import android.net.Uri;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.feature.chat.presentation.components.MediaReviewSheetKt$MediaReviewSheet$1$1", f = "MediaReviewSheet.kt", l = {}, m = "invokeSuspend")
public final class MediaReviewSheetEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState<List<Uri>> urisState;
    public final androidx.compose.runtime.MutableState<Boolean> editModeState;

    public MediaReviewSheetEffect(androidx.compose.runtime.MutableState<List<Uri>> mutableState, androidx.compose.runtime.MutableState<Boolean> mutableState2, kotlin.coroutines.Continuation<? super MediaReviewSheetEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.urisState = mutableState;
        this.editModeState = mutableState2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each run gets a fresh instance that shares the same two state holders.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MediaReviewSheetEffect(this.urisState, this.editModeState, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaReviewSheetEffect) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: zero or two uris switch edit mode off, while one uri leaves it as it was.
        if (this.urisState.getValue().size() != 1) {
            this.editModeState.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
