/*
 * Composable content that shows the selected audio device's label as a single text. When Compose
 * reports unchanged input and allows skipping, nothing is drawn anew.
 */
package app.calls2;

import app.calls.AudioDeviceInfo;




import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class CallTitleContent implements Function2 {
    public final AudioDeviceInfo $selected;

    public CallTitleContent(AudioDeviceInfo audioDeviceInfo) {
        this.$selected = audioDeviceInfo;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // deviceLabel is shown as it is; no fallback exists here for an empty label.
            app.ui.material.TextKt.Text(this.$selected.deviceLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return UnitValue.INSTANCE;
    }
}
