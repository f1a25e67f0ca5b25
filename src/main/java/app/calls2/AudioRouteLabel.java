/*
 * Composable content that shows a readable name for the audio device's kind as text. It skips its
 * body when Compose reports nothing changed.
 */
package app.calls2;

import app.calls.AudioDeviceInfo;
import app.calls.CallStatus2;




import runtime2.CancelFailure;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class AudioRouteLabel implements Function2 {
    public final AudioDeviceInfo $device;

    public AudioRouteLabel(AudioDeviceInfo audioDeviceInfo) {
        this.$device = audioDeviceInfo;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        String str;
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CallStatus2 route = this.$device.kind;
            int initMarker = ActiveCallScreenKt.initMarker;
            // The label is chosen by the enum ordinal of the device kind. Ordinals 0 to 4 map to
            // loudspeaker, earpiece, Bluetooth, wired headset and generic device, so the order of
            // CallStatus2's constants must match these cases. Any further constant throws
            // CancelFailure.
            switch (route.ordinal()) {
                case 0:
                    str = "Loudspeaker";
                    break;
                case 1:
                    str = "Phone earpiece";
                    break;
                case 2:
                    str = "Bluetooth";
                    break;
                case 3:
                    str = "Wired headset";
                    break;
                case 4:
                    str = "Audio device";
                    break;
                default:
                    throw new CancelFailure();
            }
            // The chosen label is passed with every other Text parameter left at its default.
            app.ui.material.TextKt.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return UnitValue.INSTANCE;
    }
}
