/*
 * Coroutine body that asks an AttachmentBrowserViewModel to refresh. A caller starts it with a
 * CoroutineScope. invoke builds a fresh copy bound to the completion through create, then runs
 * invokeSuspend on that copy once. invokeSuspend rethrows a failed resume result, otherwise calls
 * refresh and finishes with Unit without suspending.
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

@DebugMetadata(c = "app.solronix.feature.chat.presentation.components.AttachmentBrowserSheetKt$AttachmentBrowserSheet$2$1", f = "AttachmentBrowserSheet.kt", l = {}, m = "invokeSuspend")
public final class AttachmentBrowserLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttachmentBrowserViewModel viewModel;

    public AttachmentBrowserLoader(AttachmentBrowserViewModel viewModel, Continuation<? super AttachmentBrowserLoader> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AttachmentBrowserLoader) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // The value argument is ignored and only the captured view model moves into the new instance,
    // so each run gets its own continuation state while sharing the same view model.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation created = new AttachmentBrowserLoader(this.viewModel, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) created;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
