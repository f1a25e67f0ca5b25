/*
 * Composable content that draws a text button, labelled by copyAccountIdButton, only for the title
 * "Receive coins". Its click handler is a remembered ReceiveCoinsLambda holding the clipboard
 * manager, the wallet UI object and a shared string state. For every other title it emits nothing
 * and returns Unit.
 */
package app.wallet.address;


import app.chat.ui.ReceiveCoinsLambda;



public final class ReceiveCoinsButtonContent implements kotlin.jvm.functions.Function2 {

    public final String title;
    public final androidx.compose.ui.platform.ClipboardManager scope;
    public final androidx.compose.runtime.MutableState<String> sendLoadingState;
    public final WalletUi viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int dirty = ((Number) obj2).intValue() & 3;
        // Skip when nothing changed and the composer allows skipping.
        if (dirty == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.title.equals("Receive coins")) {
            composer.startReplaceGroup(-1545580111);
            // The handler is recreated when the clipboard manager or wallet UI object changes, or
            // while the slot is still empty on first composition. A different string state holder
            // alone keeps the old handler.
            boolean changed = composer.changedInstance(this.scope) | composer.changedInstance(this.viewModel);
            androidx.compose.runtime.MutableState<String> mutableState = this.sendLoadingState;
            Object cached = composer.rememberedValue();
            if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cached = new ReceiveCoinsLambda(this.scope, this.viewModel, mutableState, 7);
                composer.updateRememberedValue(cached);
            }
            composer.endReplaceGroup();
            androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) cached, null, false, null, null, null, null, null, null, WalletScreenLambdas.copyAccountIdButton, composer, 805306368, 510);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ReceiveCoinsButtonContent(String str, androidx.compose.ui.platform.ClipboardManager scopeHolder, WalletUi walletUi, androidx.compose.runtime.MutableState<String> mutableState) {
        this.title = str;
        this.scope = scopeHolder;
        this.viewModel = walletUi;
        this.sendLoadingState = mutableState;
    }
}
