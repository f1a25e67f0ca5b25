/*
 * Chooses what to draw for a chat image from its painter's current state. Pending and failed
 * states go to the caller's lambdas, done and blank states fall back to
 * ChatSubcompose.defaultContent, and any other state throws CancelFailure. Each branch opens its
 * own keyed group.
 */
package app.ui.compose;

import platform.UiComposer;


import lambdas.ComposableLambda;

import runtime2.CancelFailure;
import runtime2.UnitValue;

public final class ChatStateSwitcher implements kotlin.jvm.functions.Function3 {
    public final ComposableLambda pendingContent;
    public final ComposableLambda failedContent;

    public ChatStateSwitcher(ComposableLambda pendingContent, ComposableLambda failedContent) {
        this.pendingContent = pendingContent;
        this.failedContent = failedContent;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        ChatScreenState AnimatedContent = (ChatScreenState) scopeObject;
        UiComposer composer = (UiComposer) composerObject;
        int changedBits = ((Number) changedObject).intValue();
        // Fills the scope's change slot when the caller left it 0: 4 if composer.changed reports a
        // new scope, 2 if not.
        if ((changedBits & 14) == 0) {
            changedBits |= composer.changed(AnimatedContent) ? 4 : 2;
        }
        // Skips only when the composer is skipping and the masked flags are exactly 18.
        if ((changedBits & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ChatPainter.State currentState = (ChatPainter.State) AnimatedContent.getPainter().state.getValue();
            if (currentState instanceof ChatPainter.State.Pending) {
                composer.startGroup(1739512213);
                // Only the scope's slot is forwarded, with 64 added for the state argument;
                // incoming 18 gives 66.
                this.pendingContent.invoke(AnimatedContent, currentState, composer, Integer.valueOf((changedBits & 14) | 64));
                UnitValue unit = UnitValue.INSTANCE;
                composer.endGroup();
            } else if (currentState instanceof ChatPainter.State.Done) {
                composer.startGroup(1739605461);
                // An empty keyed group marks this branch, then defaultContent draws with every
                // optional argument null, 0 or false.
                composer.endGroup();
                ChatSubcompose.defaultContent(AnimatedContent, null, null, null, null, null, 0.0f, null, false, composer, changedBits & 14);
            } else if (currentState instanceof ChatPainter.State.Failed) {
                composer.startGroup(1739696601);
                this.failedContent.invoke(AnimatedContent, currentState, composer, Integer.valueOf((changedBits & 14) | 64));
                UnitValue unit2 = UnitValue.INSTANCE;
                composer.endGroup();
            } else {
                if (!(currentState instanceof ChatPainter.State.Blank)) {
                    // The group is opened and closed before the throw, so no group is left open.
                    composer.startGroup(-82435959);
                    composer.endGroup();
                    throw new CancelFailure();
                }
                composer.startGroup(1739782316);
                composer.endGroup();
                ChatSubcompose.defaultContent(AnimatedContent, null, null, null, null, null, 0.0f, null, false, composer, changedBits & 14);
            }
        }
        return UnitValue.INSTANCE;
    }
}
