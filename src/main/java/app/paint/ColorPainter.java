/*
 * Painter that fills its whole draw area with one solid color, applying the alpha and color filter
 * that are set on it. It reports no intrinsic size. Equality and hashing depend only on the color,
 * so alpha and filter changes never make two painters unequal.
 */
package app.paint;

import graphics.PaintColorFilter;

import drawing.DrawScope;
import androidx.compose.ui.graphics.Color;

public final class ColorPainter extends Painter {

    public final long color;
    public float alpha;
    public PaintColorFilter colorFilter;
    public final long intrinsicSize;

    public ColorPainter(long color) {
        this.color = color;
        this.alpha = 1.0f;
        // Two NaN floats packed into one long: no intrinsic size
        this.intrinsicSize = 9205357640488583168L;
    }

    @Override
    public final long getIntrinsicSize() {
        return this.intrinsicSize;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        // The current alpha and filter are read at draw time, so values set through applyAlpha and
        // applyColorFilter take effect on the next draw.
        DrawScope.drawRect(drawScope, this.color, 0L, 0L, this.alpha, this.colorFilter, 86);
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        // Returning true tells the caller the painter applies alpha itself when drawing.
        this.alpha = alpha;
        return true;
    }

    @Override
    public final boolean applyColorFilter(PaintColorFilter paintColorFilter) {
        this.colorFilter = paintColorFilter;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPainter)) {
            return false;
        }
        // Alpha and filter are ignored; two painters of the same color compare equal even when
        // their alpha differs.
        return Color.isSameColor(this.color, ((ColorPainter) obj).color);
    }

    @Override
    public final int hashCode() {
        long value = this.color;
        int seed = Color.seed;
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        // The color is printed through Color.colorToString, not as the raw packed long.
        return "ColorPainter(color=" + Color.colorToString(this.color) + ')';
    }
}
