/*
 * Renders a model through ChatImage.content after wrapping it in a ChatScope with the model
 * comparator and the composition's Loader, using the default transform and standard alignment. Two
 * bits of defaults stand for omitted arguments: when set, the listener or the color filter is
 * replaced by null.
 */
package app.ui.compose;

import layout.Alignments;
import layout.AlignmentVertical;
import layout.ViewModifier;

import graphics.ColorFilterPaint;

import androidx.compose.ui.layout.ContentScale;
import platform.UiComposer;


import loading.Loader;
import kotlin.jvm.functions.Function1;

public final class ChatOverlayKt {
    public static final void chatOverlay(Object data, String title, ViewModifier modifier, kotlin.jvm.functions.Function1 listener, ContentScale imageDefaults, ColorFilterPaint colorFilterPaint, UiComposer composer, int changed, int defaults) {
        composer.startGroup(1451072229);
        DefaultTransform style = ChatPainter.defaultTransform;
        // defaults bit 16 marks the listener as omitted and bit 256 the color filter; defaults 272
        // clears both.
        Function1 activeListener = (defaults & 16) != 0 ? null : listener;
        AlignmentVertical alignment = Alignments.AlignmentCompanion.standard;
        ColorFilterPaint activeColorFilter = (defaults & 256) != 0 ? null : colorFilterPaint;
        CloseStatusHelper closeStatus = ImageRequestComparators.MODEL_COMPARATOR;
        Loader store = LiftHelper.resolve(CleanerRegistry.LOCAL, composer);
        // Shift the caller's changed flags into the parameter slots of the inner call.
        int bits = changed << 3;
        int bits2 = 520 | (changed & 112) | (bits & 7168) | (bits & 57344) | (bits & 458752) | (bits & 3670016) | (bits & 29360128) | (bits & 234881024) | (bits & 1879048192);
        composer.startGroup(2032051394);
        ChatScope state = new ChatScope(data, closeStatus, store);
        int bits3 = bits2 >> 3;
        // Net result: the flags passed on are changed with its lowest four bits and its sign bit
        // cleared, so changed 0x7FFFFFFF gives 0x7FFFFFF0; the force bit and the data slot do not
        // carry over.
        ChatImage.content(state, title, modifier, style, activeListener, alignment, imageDefaults, activeColorFilter, composer, (bits3 & 7168) | (bits2 & 112) | (bits3 & 896) | (bits3 & 57344) | (bits3 & 458752) | (bits3 & 3670016) | (bits3 & 29360128) | (bits3 & 234881024) | (((changed >> 27) & 14) << 27 & 1879048192), 0);
        composer.endGroup();
        composer.endGroup();
    }
}
