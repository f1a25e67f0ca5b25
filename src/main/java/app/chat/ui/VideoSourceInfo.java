/*
 * Immutable value pairing a duration in milliseconds with a width, compared by both fields.
 */
package app.chat.ui;

public final class VideoSourceInfo {
    public final long durationMs;
    public final int width;

    public VideoSourceInfo(long durationMs, int width) {
        this.durationMs = durationMs;
        this.width = width;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoSourceInfo)) {
            return false;
        }
        VideoSourceInfo other = (VideoSourceInfo) o;
        if (this.durationMs != other.durationMs) {
            return false;
        }
        return width == other.width;
    }

    @Override
    public final int hashCode() {
        // Multiplying the duration hash by 31 before adding the width keeps hashCode in line with
        // equals; for 1000 ms and width 640 it gives 1000 * 31 + 640 = 31640.
        int i = Long.hashCode(durationMs) * 31;
        return Integer.hashCode(width) + i;
    }

    @Override
    public final String toString() {
        return "VideoSourceInfo(durationMs=" + durationMs + ", width=" + width + ")";
    }
}
