/*
 * Composable content that draws a text button for one external wallet, labelled by the shared
 * copyAddressButton content. The click handler is a ChatEffectLambda holding the clipboard
 * manager, the wallet and the shared selected-wallet state. It is remembered in the composition,
 * so recompositions reuse it.
 */
package app.wallet.address;


import app.chat.presentation.ChatEffectLambda;

import app.solronix.core.model.ExternalWallet;



public final class ExternalWalletButton implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState<ExternalWallet> selectedWalletState;
    public final androidx.compose.ui.platform.ClipboardManager scope;
    public final ExternalWallet wallet;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int dirty = ((Number) obj2).intValue() & 3;
        // Skip when nothing changed and the composer allows skipping.
        if (dirty == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-2013513291);
            // A new handler is made when the clipboard manager or wallet instance changes, or on
            // first composition when rememberedValue returns the empty marker. Swapping only the
            // state holder keeps the old handler, which still refers to the earlier holder.
            boolean changed = composer.changedInstance(this.scope) | composer.changedInstance(this.wallet);
            androidx.compose.runtime.MutableState<ExternalWallet> mutableState = this.selectedWalletState;
            Object cached = composer.rememberedValue();
            if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cached = new ChatEffectLambda(this.scope, this.wallet, mutableState, 5);
                composer.updateRememberedValue(cached);
            }
            composer.endReplaceGroup();
            androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) cached, null, false, null, null, null, null, null, null, WalletAddressComposables.copyAddressButton, composer, 805306368, 510);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ExternalWalletButton(androidx.compose.ui.platform.ClipboardManager scopeHolder, ExternalWallet externalWallet, androidx.compose.runtime.MutableState<ExternalWallet> mutableState) {
        this.scope = scopeHolder;
        this.wallet = externalWallet;
        this.selectedWalletState = mutableState;
    }
}
