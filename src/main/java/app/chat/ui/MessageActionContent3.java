/*
 * Restart lambda that redraws the forward sheet for one message, passing the stored message,
 * dismiss and forward callbacks and view model to ForwardSheetKt.ForwardSheet.
 */
package app.chat.ui;

import app.chat.presentation.ForwardViewModel;
import app.solronix.core.model.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class MessageActionContent3 implements Function2 {

    public final Message message;

    public final Function0 onDismiss;

    public final Function1 onForward;

    public final ForwardViewModel viewModel;

    /**
     * changed is accepted but not stored.
     */
    public MessageActionContent3(Message message, Function0 onDismiss, Function1 onForward, ForwardViewModel viewModel, int changed) {
        this.message = message;
        this.onDismiss = onDismiss;
        this.onForward = onForward;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        // Flags are derived from the constant 49 rather than from the incoming value, which is
        // read and dropped.
        ForwardSheetKt.ForwardSheet(this.message, this.onDismiss, this.onForward, this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
