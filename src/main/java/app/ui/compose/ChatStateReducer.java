/*
 * Maps a painter state to the one to show, swapping in placeholder painters. Pending states get
 * the pending painter. Failed states get the missing-data painter when the cause is a
 * MissingDataFailure and the failure painter otherwise. Any other state is returned as is.
 */
package app.ui.compose;

import app.paint.ColorPainter;


import results.FailureResult;
import results.MissingDataFailure;
import kotlin.jvm.functions.Function1;

public final class ChatStateReducer implements Function1 {
    public final ColorPainter pendingPainter;
    public final ColorPainter missingDataPainter;
    public final ColorPainter failurePainter;

    public ChatStateReducer(ColorPainter pendingPainter, ColorPainter missingDataPainter, ColorPainter failurePainter) {
        this.pendingPainter = pendingPainter;
        this.missingDataPainter = missingDataPainter;
        this.failurePainter = failurePainter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object stateObject) {
        ChatPainter.State chatState = (ChatPainter.State) stateObject;
        if (chatState instanceof ChatPainter.State.Pending) {
            ColorPainter brush = this.pendingPainter;
            ((ChatPainter.State.Pending) chatState).getClass();
            // A new Pending is built around the pending painter; nothing from the incoming pending
            // state is carried over.
            return new ChatPainter.State.Pending(brush);
        }
        if (!(chatState instanceof ChatPainter.State.Failed)) {
            return chatState;
        }
        FailureResult call = ((ChatPainter.State.Failed) chatState).result;
        if (call.cause instanceof MissingDataFailure) {
            ColorPainter brush2 = this.missingDataPainter;
            // The FailureResult is kept, so only the painter changes.
            return new ChatPainter.State.Failed(brush2, call);
        }
        ColorPainter brush3 = this.failurePainter;
        return new ChatPainter.State.Failed(brush3, call);
    }
}
