package app.solronix.friends;

import A0.c6_2;

import android.content.Context;

/**
 * Content whose click handler is a cached ClearProfileAction. The third argument to A0.f0_2.d is
 * always false.
 */
public final class ProfileEditContent implements h9.p_2 {
    public final E0.q0_2 uiState;
    public final y9.c_2 coroutineScope;
    public final Context context;
    public final E0.q0_2<String> selection;
    public final c6_2 snackbarHostState;

    public ProfileEditContent(E0.q0_2 uiState, y9.c_2 coroutineScope, Context context, E0.q0_2 selection, c6_2 snackbarHostState) {
        this.uiState = uiState;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.selection = selection;
        this.snackbarHostState = snackbarHostState;
    }

    @Override // h9.p_2
    public final Object invoke(Object composerArg, Object changed) {
        E0.k_2 composer = (E0.k_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.x();
        } else {
            composer.K(-108925520);
            // Only uiState, coroutineScope and context are checked. A new selection or
            // snackbarHostState alone keeps the earlier ClearProfileAction.
            boolean invalid = composer.J(this.uiState) | composer.l(this.coroutineScope) | composer.l(this.context);
            Object remembered = composer.g();
            if (invalid || remembered == E0.k_2.a_2.a) {
                remembered = new ClearProfileAction(this.selection, this.coroutineScope, this.context, this.uiState, this.snackbarHostState);
                composer.D(remembered);
            }
            composer.C();
            A0.f0_2.d((h9.a_2) remembered, null, false, null, null, null, ShareSheetComposables.buttonContent, composer, 805306368, 510);
        }
        return T8.E_2.a;
    }
}
