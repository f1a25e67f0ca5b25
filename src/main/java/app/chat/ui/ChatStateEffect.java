/*
 * Composable wrapper that renders AttachmentBrowserSheet with the dismiss, open and select
 * callbacks and the view model captured at construction, using the composer it is invoked with.
 */
package app.chat.ui;

import app.chat.presentation.AttachmentBrowserViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatStateEffect implements Function2 {
    public final Function0 onDismiss;
    public final Function0 onOpen;
    public final Function1 onSelect;
    public final AttachmentBrowserViewModel viewModel;

    public ChatStateEffect(Function0 onDismiss, Function0 onOpen, Function1 onSelect, AttachmentBrowserViewModel viewModel, int i) {
        this.onDismiss = onDismiss;
        this.onOpen = onOpen;
        this.onSelect = onSelect;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The caller's changed value is unboxed and discarded. The flags come only from the
        // constant 391, so every call hands the sheet the same flags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(391);
        Function0 onDismiss = this.onDismiss;
        AttachmentBrowserSheetKt.AttachmentBrowserSheet(onDismiss, this.onOpen, this.onSelect, this.viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
