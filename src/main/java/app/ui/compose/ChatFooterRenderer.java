/*
 * Replays one ChatImage.content call for the composer. The constructor stores the scope, title,
 * modifier, both function arguments, alignment, scaling, color filter and both flag words. invoke
 * hands them back unchanged to ChatImage.content along with the composer it receives. Only the two
 * flag words are recomputed on each invoke.
 */
package app.ui.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import layout.Alignments;
import layout.ViewModifier;

import graphics.PaintColorFilter;

import androidx.compose.ui.layout.ContentScale;
import platform.UiComposer;


import runtime2.UnitValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatFooterRenderer implements Function2 {
    public final ChatScope scope;
    public final String title;
    public final ViewModifier modifier;
    public final Function1 transform;
    public final Function1 listener;
    public final Alignments alignment;
    public final ContentScale imageDefaults;
    public final PaintColorFilter colorFilter;
    public final int changed;
    /**
     * Defaults mask of the captured call; unlike changed, it goes through updateChangedFlags
     * without the forcing bit.
     */
    public final int defaults;

    public ChatFooterRenderer(ChatScope scope, String title, ViewModifier modifier, kotlin.jvm.functions.Function1 transform, kotlin.jvm.functions.Function1 listener, Alignments alignments, ContentScale imageDefaults, PaintColorFilter paintColorFilter, int changed, int defaults) {
        this.scope = scope;
        this.title = title;
        this.modifier = modifier;
        this.transform = transform;
        this.listener = listener;
        this.alignment = alignments;
        this.imageDefaults = imageDefaults;
        this.colorFilter = paintColorFilter;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        UiComposer composer = (UiComposer) composerObject;
        ((Integer) changedObject).getClass();
        // The forcing bit is added so the replay runs; the Integer argument, only null-checked
        // just above, plays no part.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedDefault = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
        ChatScope chatScope = this.scope;
        ChatImage.content(chatScope, this.title, this.modifier, this.transform, this.listener, this.alignment, this.imageDefaults, this.colorFilter, composer, updatedFlags, updatedDefault);
        return UnitValue.INSTANCE;
    }
}
