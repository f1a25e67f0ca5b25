package app.solronix.friends;

import A0.c6_2;

import android.content.Context;

/**
 * Clears the selection, then runs the profile link handling with the captured state, context and
 * scope.
 */
public final class ClearProfileAction implements h9.a_2 {
    public final E0.q0_2 selection;
    public final y9.c_2 coroutineScope;
    public final Context context;
    public final E0.q0_2 uiState;
    public final c6_2 snackbarHostState;

    public ClearProfileAction(E0.q0_2 selection, y9.c_2 coroutineScope, Context context, E0.q0_2 uiState, c6_2 snackbarHostState) {
        this.selection = selection;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.uiState = uiState;
        this.snackbarHostState = snackbarHostState;
    }

    @Override // h9.a_2
    public final Object invoke() {
        // selection is set to null first, so it is already cleared when handleProfileLink runs.
        this.selection.setValue(null);
        FriendsScreenKt.handleProfileLink(this.snackbarHostState, this.uiState, this.context, this.coroutineScope);
        return T8.E_2.a;
    }
}
