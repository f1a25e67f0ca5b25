// The image loader's default bitmap config, which coil keeps internal (coil.util.-Utils, not nameable from Java): hardware
// bitmaps from API 26, else ARGB_8888. The cache-directory initializers (app/media/loader) read it.
package utils;

import android.graphics.Bitmap;
import android.os.Build;

public final class Utils {
    private Utils() {}

    public static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
}
