package app.chat.ui;

import app.solronix.core.model.Message;

/**
 * Renders the captured message through MediaViewerKt.ImagePane, passing a fixed 1 instead of the
 * changed argument.
 */
public final class MessageItemLambda implements h9.p_2 {
    public final Message $message;

    public MessageItemLambda(Message message, int i) {
        this.$message = message;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int updateChangedFlags = A0.a2_2.o(1);
        MediaViewerKt.ImagePane(this.$message, composer2, updateChangedFlags);
        return T8.E_2.a;
    }
}
