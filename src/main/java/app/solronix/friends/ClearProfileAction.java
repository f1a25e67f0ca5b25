/*
 * Click handler that resets a shared selection state to null and then passes the snackbar host, UI
 * state, context and coroutine scope to FriendsScreenKt.handleProfileLink. ProfileEditContent
 * builds it, remembers it and uses it as the click of its text button.
 */
package app.solronix.friends;


import android.content.Context;

public final class ClearProfileAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState selection;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final Context context;
    public final androidx.compose.runtime.State uiState;
    public final androidx.compose.material3.SnackbarHostState snackbarHostState;

    public ClearProfileAction(androidx.compose.runtime.MutableState selection, kotlinx.coroutines.CoroutineScope coroutineScope, Context context, androidx.compose.runtime.State uiState, androidx.compose.material3.SnackbarHostState snackbarHostState) {
        this.selection = selection;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.uiState = uiState;
        this.snackbarHostState = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Clearing happens first, so the selection is already null even if handleProfileLink
        // throws.
        this.selection.setValue(null);
        FriendsScreenKt.handleProfileLink(this.snackbarHostState, this.uiState, this.context, this.coroutineScope);
        return kotlin.Unit.INSTANCE;
    }
}
