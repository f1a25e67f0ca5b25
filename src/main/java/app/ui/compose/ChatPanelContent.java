/*
 * Content lambda for a constraints-aware box. On each run that is not skipped, it writes the box's
 * current bounds into the size source's bounds cell, then calls the wrapped content with a
 * SubcomposeImageScope. That scope pairs the box scope with the stored painter, description,
 * alignment and scaling. The bounds are stored before the content runs, so content that reads the
 * cell during this call sees the current size.
 */
package app.ui.compose;

import layout.Alignments;

import androidx.compose.ui.layout.ContentScale;
import platform.UiComposer;


import lambdas.ComposableLambda;

import imaging.SizeSource;


import units.SizeBounds;

import runtime2.UnitValue;

import flows.StateCell;

public final class ChatPanelContent implements kotlin.jvm.functions.Function3 {
    public final SizeSource sizeSource;
    public final ComposableLambda content;
    public final ChatPainter painter;
    public final String contentDescription;
    public final Alignments alignment;
    public final ContentScale imageDefaults;

    public ChatPanelContent(SizeSource sizeSource, ComposableLambda composableLambda, ChatPainter painter, String contentDescription, Alignments alignments, ContentScale imageDefaults) {
        this.sizeSource = sizeSource;
        this.content = composableLambda;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignments;
        this.imageDefaults = imageDefaults;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        androidx.compose.foundation.layout.BoxWithConstraintsScope boxScope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) scopeObject;
        UiComposer composer = (UiComposer) composerObject;
        int changedBits = ((Number) changedObject).intValue();
        // If the scope slot is still 0 it becomes 4 or 2 from composer.changed, and the run is
        // skipped only when the masked flags equal 18. For example, incoming 16 with an unchanged
        // scope gives 18, while incoming 0 gives 2 and never skips.
        if ((((changedBits & 14) == 0 ? changedBits | (composer.changed(boxScope) ? 4 : 2) : changedBits) & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Precondition: the SizeSource passed in must be a ContinuationHelper, or this cast
            // throws ClassCastException.
            ContinuationHelper hostHelper = (ContinuationHelper) this.sizeSource;
            long sizeValue = boxScope.getBounds();
            StateCell flow = hostHelper.bounds;
            SizeBounds value = new SizeBounds(sizeValue);
            flow.getClass();
            flow.update(null, value);
            SubcomposeImageScope subcomposeScope = new SubcomposeImageScope(boxScope, this.painter, this.contentDescription, this.alignment, this.imageDefaults);
            Integer zero = 0;
            this.content.invoke(subcomposeScope, composer, zero);
        }
        return UnitValue.INSTANCE;
    }
}
