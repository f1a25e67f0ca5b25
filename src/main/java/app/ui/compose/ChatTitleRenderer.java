/*
 * Replays one ChatImage.painterContent call. The constructor keeps the modifier, painter,
 * description, alignment, scaling, color filter and change flags. invoke passes them back with the
 * composer it receives. Unlike the other renderers, it holds no scope.
 */
package app.ui.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import layout.ViewModifier;
import layout.Alignments;

import graphics.PaintColorFilter;

import androidx.compose.ui.layout.ContentScale;
import platform.UiComposer;


import runtime2.UnitValue;
import kotlin.jvm.functions.Function2;

public final class ChatTitleRenderer implements Function2 {
    public final ViewModifier modifier;
    public final ChatPainter painter;
    public final String contentDescription;
    public final Alignments alignment;
    public final ContentScale imageDefaults;
    public final PaintColorFilter colorFilter;
    /**
     * Flags of the captured call; only this value, never invoke's Integer argument, feeds the
     * flags passed on.
     */
    public final int changed;

    public ChatTitleRenderer(ViewModifier modifier, ChatPainter painter, String contentDescription, Alignments alignments, ContentScale imageDefaults, PaintColorFilter paintColorFilter, int changed) {
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignments;
        this.imageDefaults = imageDefaults;
        this.colorFilter = paintColorFilter;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        UiComposer composer = (UiComposer) composerObject;
        ((Integer) changedObject).getClass();
        // The forcing bit is added so the replay runs even if its inputs look unchanged; a stored
        // 6 becomes 7 first.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChatPainter chatPainter = this.painter;
        ContentScale defaults = this.imageDefaults;
        PaintColorFilter paintColorFilter = this.colorFilter;
        ChatImage.painterContent(this.modifier, chatPainter, this.contentDescription, this.alignment, defaults, paintColorFilter, composer, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
