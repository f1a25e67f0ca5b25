package app.solronix.friends;

import app.ui.platform.CallStateSource;
import functions.Function0;
import lang.Unit;

public final class SelectIndexAction implements Function0 {
    public final int index;
    public final CallStateSource state;

    @Override // functions.Function0
    public final Object invoke() {
        // Writes the index fixed at construction, so each tab needs its own instance.
        this.state.setSelectedTabIndex(this.index);
        return Unit.INSTANCE;
    }

    public SelectIndexAction(int i, CallStateSource callStateSource) {
        this.index = i;
        this.state = callStateSource;
    }
}
