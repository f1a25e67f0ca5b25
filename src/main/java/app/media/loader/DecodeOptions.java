/*
 * Immutable pair of decode settings; the shared DEFAULT turns hardware off and sets maxSize to
 * zero.
 */
package app.media.loader;

public final class DecodeOptions {
    public static final DecodeOptions DEFAULT = new DecodeOptions(false, 0);
    public final boolean allowHardware;
    public final int maxSize;

    public DecodeOptions(boolean z, int i) {
        this.allowHardware = z;
        this.maxSize = i;
    }
}
