/*
 * Immutable pair of float coordinates with value equality. equals uses Float.compare, so NaN
 * equals NaN and 0.0f differs from -0.0f, in line with the Float.hashCode used in hashCode.
 */
package app.chat.ui;

public final class NormPoint {
    public final float x;
    public final float y;
    public NormPoint(float x, float y) { this.x = x; this.y = y; }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NormPoint)) return false;
        NormPoint other = (NormPoint) obj;
        float otherX = other.x;
        if (Float.compare(this.x, otherX) != 0) return false;
        return Float.compare(y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(x) + hash(y), so swapping the coordinates usually gives a
        // different hash.
        int i = Float.hashCode(x) * 31;
        return Float.hashCode(y) + i;
    }

    @Override
    public final String toString() {
        return "NormPoint(x=" + x + ", y=" + y + ")";
    }
}
