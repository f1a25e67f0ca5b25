/*
 * Holds a single static MutableStateFlow that starts at null and is shared by every user of this
 * class.
 */
package state;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProfileStateDefaults {
    public static final MutableStateFlow defaultState = StateFlowKt.MutableStateFlow(null);
}
