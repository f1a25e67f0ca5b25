/*
 * A two-argument suspend block that, once launched, asks the captured AttachmentBrowserViewModel
 * to refresh its favorites and finishes. invoke builds a fresh instance through create and runs
 * its body at once with Unit as the resume value, so each launch gets its own instance holding the
 * same view model reference. The body has no suspension points, so it completes in a single call.
 */
package app.chat.ui;

import app.chat.presentation.AttachmentBrowserViewModel;
import runtime2.UnitValue;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.feature.chat.presentation.components.AttachmentBrowserSheetKt$GaGaContactPickerSheet$1$1", f = "AttachmentBrowserSheet.kt", l = {}, m = "invokeSuspend")
public final class ContactPickerSheetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AttachmentBrowserViewModel $sheetState;

    public ContactPickerSheetCoroutine(AttachmentBrowserViewModel attachmentBrowserViewModel, kotlin.coroutines.Continuation<? super ContactPickerSheetCoroutine> continuation) {
        // Arity 2 matches the coroutine scope and continuation that invoke receives.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$sheetState = attachmentBrowserViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ContactPickerSheetCoroutine(this.$sheetState, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactPickerSheetCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        this.$sheetState.refreshFavorites();
        // Returning Unit directly, never the suspended marker, signals that the block has
        // completed.
        return UnitValue.INSTANCE;
    }
}
