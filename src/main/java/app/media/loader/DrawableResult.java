/*
 * Value holder pairing a bitmap drawable with a flag for whether it came from cache, with equality
 * over both fields.
 */
package app.media.loader;

import android.graphics.drawable.BitmapDrawable;

public final class DrawableResult {
    public final BitmapDrawable drawable;
    public final boolean isCached;

    public DrawableResult(BitmapDrawable bitmapDrawable, boolean z) {
        this.drawable = bitmapDrawable;
        this.isCached = z;
    }

    /**
     * drawable must be non-null, since equals and hashCode both dereference it.
     */
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof DrawableResult) && this.drawable.equals(((DrawableResult) obj).drawable) && this.isCached == ((DrawableResult) obj).isCached);
    }

    public final int hashCode() {
        // Computes drawable hash times 31 plus the boolean hash, covering the same fields equals
        // compares.
        return Boolean.hashCode(this.isCached) + ((this.drawable.hashCode() + 0) * 31);
    }
}
