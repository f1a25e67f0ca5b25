/*
 * No-argument callback with three actions chosen by kind: returning a stored enum descriptor or
 * building one from the enum constants, resetting a text state while setting a map flag, or
 * requesting a settings row's permissions. The two untyped fields are cast to each branch's types.
 */
package serialization;

import java.util.Collection;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.chat.presentation.ChatComposablesKt;
import runtime2.UnitValue;
import app.settings.PermissionRow;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SwitchThunk implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchThunk(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            case 0: {
                final ChatInfoState info = (ChatInfoState) first;
                PluginGeneratedSerialDescriptor descriptor = info.descriptor;
                // A built descriptor is not written back into info, so every call builds a new one
                // while info.descriptor stays null.
                if (descriptor == null) {
                    Enum[] enums = info.entries;
                    String name = (String) second;
                    // Sized to the number of constants; each constant's name is then passed to b
                    // in array order with false.
                    descriptor = new DiscoverUiState(name, enums.length);
                    for (Enum anEnum : enums) {
                        descriptor.b(anEnum.name(), false);
                    }
                }
                return descriptor;
            }

            case 1: {
                // Clear the text state, then raise the flag
                final kotlin.text.Regex gmaps = ChatComposablesKt.MAP_LINK_PATTERN;
                MutableState uriState = (MutableState) first;
                // The text becomes an empty string, not null.
                uriState.setValue("");
                MutableState showMap = (MutableState) second;
                showMap.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            }

            default: {
                // Request the row's permissions, if it has any
                final PermissionRow row = (PermissionRow) first;
                final Collection permissions = row.permissions;
                if (!permissions.isEmpty()) {
                    // Copying into a String array means that any element that is not a string
                    // fails here with ArrayStoreException.
                    Object[] permissionsArray = permissions.toArray(new String[0]);
                    ((androidx.activity.compose.ManagedActivityResultLauncher) second).launch(permissionsArray);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
