/*
 * Coroutine body that sends the current text of a Compose string state to
 * AttachmentBrowserViewModel.updateQuery. invoke creates a fresh instance through create and runs
 * invokeSuspend on it. invokeSuspend checks the resume result, reads the state, forwards it and
 * completes with Unit without suspending.
 */
package app.chat.ui;

import app.chat.presentation.AttachmentBrowserViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "app.solronix.feature.chat.presentation.components.AttachmentBrowserSheetKt$AttachmentBrowserSheet$3$1", f = "AttachmentBrowserSheet.kt", l = {}, m = "invokeSuspend")
public final class AttachmentSelectionUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttachmentBrowserViewModel viewModel;
    public final androidx.compose.runtime.MutableState<String> queryState;

    public AttachmentSelectionUpdater(AttachmentBrowserViewModel viewModel, androidx.compose.runtime.MutableState<String> queryState, Continuation<? super AttachmentSelectionUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.queryState = queryState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AttachmentSelectionUpdater) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Both captured references pass on unchanged, so the copy reads the same state object, not
        // a saved copy of its text.
        Continuation created = new AttachmentSelectionUpdater(this.viewModel, this.queryState, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) created;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The value is read when the body runs, not when the lambda was built. If the state
        // becomes "ab" after creation, "ab" is what updateQuery receives.
        String value = this.queryState.getValue();
        this.viewModel.updateQuery(value);
        return Unit.INSTANCE;
    }
}
