/*
 * Redraws MediaViewerKt.ImagePane for one captured Message each time it is invoked with a
 * Composer. The constructor's int and the second argument of invoke are both ignored, and flags
 * come from the constant 1.
 */
package app.chat.ui;

import app.solronix.core.model.Message;

public final class MessageItemLambda implements kotlin.jvm.functions.Function2 {
    public final Message $message;

    public MessageItemLambda(Message message, int i) {
        this.$message = message;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        MediaViewerKt.ImagePane(this.$message, composer2, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
