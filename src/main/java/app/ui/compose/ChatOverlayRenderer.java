/*
 * Replays one ChatSubcompose.content call. The constructor keeps the scope, title, modifier,
 * transform, alignment, scaling, content lambda and both flag words. invoke passes them back with
 * the composer it is given.
 */
package app.ui.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import layout.ViewModifier;
import layout.Alignments;

import lambdas.ComposableLambda;

import androidx.compose.ui.layout.ContentScale;
import platform.UiComposer;


import runtime2.UnitValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatOverlayRenderer implements Function2 {
    public final ChatScope scope;
    public final String title;
    public final ViewModifier modifier;
    public final Function1 transform;
    public final Alignments alignment;
    public final ContentScale imageDefaults;
    public final ComposableLambda content;
    public final int changed;
    /**
     * Defaults mask of the captured call; refreshed by updateChangedFlags on every invoke but
     * without the forcing bit.
     */
    public final int defaults;

    public ChatOverlayRenderer(ChatScope chatScope, String title, ViewModifier modifier, kotlin.jvm.functions.Function1 transform, EditProfileViewModel editProfileViewModel, Alignments alignments, ContentScale imageDefaults, ComposableLambda composableLambda, int changed, int defaults) {
        this.scope = chatScope;
        this.title = title;
        this.modifier = modifier;
        this.transform = transform;
        this.alignment = alignments;
        this.imageDefaults = imageDefaults;
        this.content = composableLambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        UiComposer composer = (UiComposer) composerObject;
        ((Integer) changedObject).getClass();
        // The forcing bit makes the replay run; for example, a stored changed of 0 becomes 1
        // before the update.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedDefault = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
        ChatScope chatScope = this.scope;
        String titleText = this.title;
        ComposableLambda composableLambda = this.content;
        // The fifth argument is always null here, matching the ChatSubcompose.content call in
        // ChatHeaderKt.
        ChatSubcompose.content(chatScope, titleText, this.modifier, this.transform, null, this.alignment, this.imageDefaults, composableLambda, composer, updatedFlags, updatedDefault);
        return UnitValue.INSTANCE;
    }
}
