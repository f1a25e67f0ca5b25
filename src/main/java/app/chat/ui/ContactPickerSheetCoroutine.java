package app.chat.ui;

import app.chat.presentation.AttachmentBrowserViewModel;
import coroutines.CoroutineScope;
import coroutines.continuation.Continuation2;
import coroutines.intrinsics.CoroutineSingletons;
import coroutines.lambda.DebugMetadata;
import coroutines.lambda.SuspendLambda;
import functions.Function2;
import runtime2.ResultKt;
import runtime2.UnitValue;

@DebugMetadata(c = "app.solronix.feature.chat.presentation.components.AttachmentBrowserSheetKt$GaGaContactPickerSheet$1$1", f = "AttachmentBrowserSheet.kt", l = {}, m = "invokeSuspend")
public final class ContactPickerSheetCoroutine extends SuspendLambda implements Function2 {
    public final AttachmentBrowserViewModel $sheetState;

    public ContactPickerSheetCoroutine(AttachmentBrowserViewModel attachmentBrowserViewModel, Continuation2<? super ContactPickerSheetCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.$sheetState = attachmentBrowserViewModel;
    }

    @Override
    public final Continuation2<UnitValue> create(Object obj, Continuation2<?> continuation) {
        // Each launch builds a new instance carrying only the view model. The incoming value is
        // ignored.
        return (Continuation2<UnitValue>) (Continuation2) new ContactPickerSheetCoroutine(this.$sheetState, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke always runs a new instance, never this one.
        return ((ContactPickerSheetCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        this.$sheetState.refreshFavorites();
        return UnitValue.INSTANCE;
    }
}
