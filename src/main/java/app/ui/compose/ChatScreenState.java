/*
 * Box scope that also exposes a ChatPainter, a content description, an Alignments, a ContentScale,
 * a PaintColorFilter, an opacity and a visibility flag.
 */
package app.ui.compose;

import androidx.compose.ui.layout.ContentScale;

import graphics.PaintColorFilter;

import layout.Alignments;


public interface ChatScreenState extends androidx.compose.foundation.layout.BoxScope {
    Alignments getColors();

    String getContentDescription();

    ContentScale getPadding();

    PaintColorFilter getShape();

    boolean isVisible();

    float getOpacity();

    ChatPainter getPainter();
}
