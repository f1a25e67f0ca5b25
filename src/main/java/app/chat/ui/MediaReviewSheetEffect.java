/*
 * Coroutine body run as an effect of the media review sheet: it switches edit mode off whenever
 * the URI list does not hold exactly one item. create copies the two states into a fresh instance
 * for each launch, and invoke runs that instance with Unit. The check runs once per launch and
 * never suspends.
 */
package app.chat.ui;

import android.net.Uri;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "app.solronix.feature.chat.presentation.components.MediaReviewSheetKt$MediaReviewSheet$1$1", f = "MediaReviewSheet.kt", l = {}, m = "invokeSuspend")
public final class MediaReviewSheetEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState<List<Uri>> urisState;
    public final MutableState<Boolean> editModeState;

    public MediaReviewSheetEffect(MutableState<List<Uri>> mutableState, MutableState<Boolean> mutableState2, Continuation<? super MediaReviewSheetEffect> continuation) {
        super(2, (Continuation) continuation);
        this.urisState = mutableState;
        this.editModeState = mutableState2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MediaReviewSheetEffect(this.urisState, this.editModeState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaReviewSheetEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        // Example: two URIs, or none, set edit mode to false; with exactly one URI, edit mode
        // keeps whatever value it had.
        if (this.urisState.getValue().size() != 1) {
            this.editModeState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
