/*
 * Composable button content that builds a ClearProfileAction and uses it as the click of a text
 * button labelled by ShareSheetComposables.buttonContent. The action is remembered in a replace
 * group, so recompositions reuse it until its keys change.
 */
package app.solronix.friends;


import android.content.Context;

public final class ProfileEditContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.State uiState;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final Context context;
    /**
     * Declared as String here, while ClearProfileAction stores it without a type argument and sets
     * it to null on click.
     */
    public final androidx.compose.runtime.MutableState<String> selection;
    public final androidx.compose.material3.SnackbarHostState snackbarHostState;

    public ProfileEditContent(androidx.compose.runtime.State uiState, kotlinx.coroutines.CoroutineScope coroutineScope, Context context, androidx.compose.runtime.MutableState selection, androidx.compose.material3.SnackbarHostState snackbarHostState) {
        this.uiState = uiState;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.selection = selection;
        this.snackbarHostState = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-108925520);
            // The keys are uiState, compared by equality, plus the scope and the context, compared
            // by identity. selection and the snackbar state are not keys, so a new value for
            // either one alone keeps the earlier action.
            boolean invalid = composer.changed(this.uiState) | composer.changedInstance(this.coroutineScope) | composer.changedInstance(this.context);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ClearProfileAction(this.selection, this.coroutineScope, this.context, this.uiState, this.snackbarHostState);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // The mask marks enabled as defaulted, so the false literal is ignored and the button
            // uses TextButton's default.
            androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) remembered, null, false, null, null, null, null, null, null, ShareSheetComposables.buttonContent, composer, 805306368, 510);
        }
        return kotlin.Unit.INSTANCE;
    }
}
