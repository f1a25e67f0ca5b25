/*
 * Callback taking an int, with two behaviours picked by alignment. A value of 0 writes the int
 * into the ProfileViewModel's UI state, and any other value looks up a regex match group by that
 * index.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProfileFieldUpdate implements Function1 {
    public final int alignment;
    public final Object layoutId;

    public ProfileFieldUpdate(Object obj, int i10) {
        this.alignment = i10;
        this.layoutId = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object startReplaceGroup;
        Object obj2;
        int i = this.alignment;
        int ch = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                ProfileViewModel viewModel = (ProfileViewModel) this.layoutId;
                int profileScreenKt = ch;
                MutableStateFlow _state2 = viewModel.state;
                // Retries until compareAndSet succeeds, so a state change made elsewhere between
                // the read and the write is not lost. The new state is a copy of the current one,
                // with the int passed as copy$default's eighth argument.
                do {
                    obj2 = _state2.getValue();
                } while (!_state2.compareAndSet(obj2, ProfileUiState.copy$default((ProfileUiState) obj2, null, null, null, 0, 0, 0, false, profileScreenKt, null, 2943)));
                return Unit.INSTANCE;
            default:
                // Returns the group at that index, which is null for a group that did not take
                // part in the match.
                startReplaceGroup = ((kotlin.text.MatchGroupCollection) this.layoutId).get(ch);
                return startReplaceGroup;
        }
    }
}
