/*
 * Captures every argument of one ChatSubcompose.defaultContent call so the composer can replay it
 * later. The constructor stores the values unchanged. invoke, given a composer and an Integer,
 * forwards them back to defaultContent with refreshed change flags. No field changes after
 * construction, so each replay repeats the same arguments.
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

public final class ChatBarRenderer implements Function2 {
    public final ChatScreenState screenState;
    public final ViewModifier.ModifierCompanion modifierCompanion;
    public final ChatPainter painter;
    public final String contentDescription;
    public final Alignments alignment;
    public final ContentScale imageDefaults;
    public final float opacity;
    public final PaintColorFilter colorFilter;
    public final boolean visible;
    /**
     * Change flags of the captured call; invoke derives the flags it passes on from this value,
     * not from its Integer argument.
     */
    public final int changed;

    public ChatBarRenderer(ChatScreenState chatScreenState, ViewModifier.ModifierCompanion modifierCompanion, ChatPainter painter, String contentDescription, Alignments alignments, ContentScale imageDefaults, float opacity, PaintColorFilter paintColorFilter, boolean visible, int changed) {
        this.screenState = chatScreenState;
        this.modifierCompanion = modifierCompanion;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignments;
        this.imageDefaults = imageDefaults;
        this.opacity = opacity;
        this.colorFilter = paintColorFilter;
        this.visible = visible;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The second argument is only cast and null-checked on the next line; its value is never
        // read.
        UiComposer composer = (UiComposer) composerObject;
        ((Integer) changedObject).getClass();
        // Or-ing in 1 sets the lowest bit, which Compose reads as a forced run, so the replay is
        // not skipped; a stored 16 becomes 17 before updateChangedFlags adjusts it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaintColorFilter paintColorFilter = this.colorFilter;
        boolean visibleFlag = this.visible;
        ChatSubcompose.defaultContent(this.screenState, this.modifierCompanion, this.painter, this.contentDescription, this.alignment, this.imageDefaults, this.opacity, paintColorFilter, visibleFlag, composer, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
