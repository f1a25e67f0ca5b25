/*
 * Holder that wraps a platform InputContentInfo. Callers reach the platform object through
 * platformInfo.info.
 */
package app.ime;

import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final PlatformInfo platformInfo;

    public InputContentInfoCompat(PlatformInfo platformInfo) {
        this.platformInfo = platformInfo;
    }

    public static final class PlatformInfo {
        public final InputContentInfo info;

        public PlatformInfo(InputContentInfo inputContentInfo) {
            this.info = inputContentInfo;
        }
    }
}
