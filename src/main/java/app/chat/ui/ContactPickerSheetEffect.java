/*
 * A coroutine body that pushes a filter into the attachment browser view model, based on the
 * picker's call state and query. Call state 2 gives the filter kind "official", any value above 2
 * gives "service", and 0 or 1 leave the filter untouched. invoke builds a fresh copy through
 * create and runs it at once. The body has no suspension point, so it finishes within that call.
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

@DebugMetadata(c = "app.solronix.feature.chat.presentation.components.AttachmentBrowserSheetKt$GaGaContactPickerSheet$2$1", f = "AttachmentBrowserSheet.kt", l = {}, m = "invokeSuspend")
public final class ContactPickerSheetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttachmentBrowserViewModel $viewModel;
    public final androidx.compose.runtime.MutableIntState $callState;
    public final androidx.compose.runtime.MutableState<String> $query;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows before any state is read if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.MutableIntState callState = this.$callState;
        if (callState.getIntValue() >= 2) {
            String str = callState.getIntValue() == 2 ? "official" : "service";
            // The query is read when the body runs, not when the effect was created, so setFilter
            // gets the text current at that moment.
            String value = this.$query.getValue();
            this.$viewModel.setFilter(str, value);
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactPickerSheetEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create call makes a new instance over the same three captured objects, so separate
        // runs share no coroutine state.
        return (Continuation<Unit>) (Continuation) new ContactPickerSheetEffect(this.$viewModel, this.$callState, this.$query, (Continuation) continuation);
    }

    public ContactPickerSheetEffect(AttachmentBrowserViewModel attachmentBrowserViewModel, androidx.compose.runtime.MutableIntState callStateSource, androidx.compose.runtime.MutableState<String> mutableState, Continuation<? super ContactPickerSheetEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = attachmentBrowserViewModel;
        this.$callState = callStateSource;
        this.$query = mutableState;
    }
}
