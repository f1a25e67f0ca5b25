/*
 * Wraps the given data in a ChatScope with the model comparator and a Loader read from the
 * composition, then renders it through ChatSubcompose.content. ChatStateSwitcher chooses between
 * the caller's pending and failed lambdas per painter state. The two startGroup calls are closed
 * by the two endGroup calls at the end.
 */
package app.ui.compose;

import layout.Alignments;
import layout.AlignmentVertical;
import layout.ViewModifier;

import lambdas.ComposableLambda;

import androidx.compose.ui.layout.ContentScale;
import platform.UiComposer;

import imaging.AnimationSetting;

import loading.Loader;

public final class ChatHeaderKt {
    public static final void chatHeader(Object data, String title, ViewModifier modifier, ComposableLambda pendingContent, ComposableLambda failedContent, ContentScale imageDefaults, UiComposer composer, int changed) {
        composer.startGroup(-1555574782);
        DefaultTransform style = ChatPainter.defaultTransform;
        AlignmentVertical alignment = Alignments.AlignmentCompanion.standard;
        CloseStatusHelper closeStatus = ImageRequestComparators.MODEL_COMPARATOR;
        Loader store = LiftHelper.resolve(CleanerRegistry.LOCAL, composer);
        int bits = (changed & 112) | 520 | ((changed << 3) & 7168) | 12779520;
        composer.startGroup(-1545157471);
        ChatScope state = new ChatScope(data, closeStatus, store);
        AnimationSetting animation = ActiveCallScreenKt.defaultAnimation;
        ChatStateSwitcher content = new ChatStateSwitcher(pendingContent, failedContent);
        // The flags passed here reduce to (changed & 1008) | 1572864: the title and modifier slots
        // pass through and the data slot is left 0. For example, changed 0 gives 1572864 and
        // changed 16 gives 1572880.
        ChatSubcompose.content(state, title, modifier, style, null, alignment, imageDefaults, new ComposableLambda(true, 750771424, content), composer, (bits & 112) | ((bits >> 3) & 896) | 1572864, 0);
        composer.endGroup();
        composer.endGroup();
    }
}
