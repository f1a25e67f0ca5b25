/*
 * Renders a text button that copies something, in one of two forms chosen by kind; the click
 * handler captures the clipboard manager held in navState. Kind 0 reads a TranslateUiState from a
 * MutableState and shows the button only when that state has a non-null result, while any other
 * kind treats data as a CoinActivity and always shows a button. In both forms the
 * ChatEffectLambda2 handler is remembered in the composition and rebuilt only when the clipboard
 * manager or the captured value changes, so recompositions reuse one function object.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.solronix.core.model.CoinActivity;
import providers.TranslateResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.chat.presentation.ChatEffectLambda2;
import app.chat.presentation.TranslateUiState;
import app.wallet.address.WalletScreenLambdas;

public final class CoinContent implements Function2 {
    public final int kind;
    public final androidx.compose.ui.platform.ClipboardManager navState;
    public final Object data;

    public CoinContent(androidx.compose.ui.platform.ClipboardManager navigationState, Object obj, int kind) {
        this.kind = kind;
        this.navState = navigationState;
        this.data = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer reports it may skip; otherwise it composes.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading the state value during composition subscribes this body to it, so a
                    // new translation result causes recomposition.
                    TranslateResult translateResult = ((TranslateUiState) ((MutableState) this.data).getValue()).result;
                    // With no result yet, nothing is emitted, not even the replaceable group.
                    if (translateResult != null) {
                        composer.startReplaceableGroup(256536801);
                        androidx.compose.ui.platform.ClipboardManager navigationState = this.navState;
                        // A single | rather than || makes both changed checks run, since each one
                        // records its argument in the composition for the next comparison.
                        boolean changed = composer.changed(navigationState) | composer.changed(translateResult);
                        Object rememberedValue = composer.rememberedValue();
                        // On first composition the remembered slot holds the Empty marker, so the
                        // handler is always created at least once.
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new ChatEffectLambda2(3, navigationState, translateResult);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceableGroup();
                        androidx.compose.material3.ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, MessageActionLabels.copyButton, composer, 805306368, 510);
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceableGroup(-329049221);
                    androidx.compose.ui.platform.ClipboardManager navigationState2 = this.navState;
                    boolean changed2 = composer2.changed(navigationState2);
                    Object obj3 = this.data;
                    // A data value of any other type throws ClassCastException here.
                    boolean changed3 = composer2.changed((CoinActivity) obj3) | changed2;
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed3 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ChatEffectLambda2(7, navigationState2, (CoinActivity) obj3);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    composer2.endReplaceableGroup();
                    androidx.compose.material3.ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, WalletScreenLambdas.copyReferenceButton, composer2, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
