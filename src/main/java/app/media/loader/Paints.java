/*
 * Holds one shared Paint whose flags value 3 combines ANTI_ALIAS_FLAG (1) and FILTER_BITMAP_FLAG
 * (2).
 */
package app.media.loader;

import android.graphics.Paint;

public final class Paints {
    public static final Paint DEFAULT_PAINT = new Paint(3);
}
