/*
 * Renders a text button whose click runs a LaunchUploadAction. The button is enabled only while
 * the caption text is non-blank and no load is in progress. The click handler is remembered across
 * recompositions and rebuilt only when the scope, the context or either progress state changes.
 * Otherwise the other captured states stay as they were when the handler was last built.
 */
package app.chat.ui;

import android.content.Context;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class UploadButton implements Function2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;
    public final androidx.compose.runtime.MutableDoubleState uploadProgressState;
    public final androidx.compose.runtime.MutableDoubleState totalProgress;
    public final MutableState<String> captionState;
    public final MutableState<Boolean> isLoading;
    public final MutableState<String> draftText;
    public final MutableState<List<AddressCandidate>> selectedItems;
    public final MutableState<Boolean> isComplete;
    public final MutableState<String> errorState;
    public final MutableState<String> statusText;

    public UploadButton(androidx.compose.runtime.MutableDoubleState uploadProgressState, androidx.compose.runtime.MutableDoubleState totalProgress, androidx.compose.runtime.MutableState<String> captionState, androidx.compose.runtime.MutableState<Boolean> isLoading, androidx.compose.runtime.MutableState<String> draftText, androidx.compose.runtime.MutableState<List<AddressCandidate>> selectedItems, androidx.compose.runtime.MutableState<Boolean> isComplete, androidx.compose.runtime.MutableState<String> errorState, androidx.compose.runtime.MutableState<String> statusText, Context context, kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
        this.context = context;
        this.uploadProgressState = uploadProgressState;
        this.totalProgress = totalProgress;
        this.captionState = captionState;
        this.isLoading = isLoading;
        this.draftText = draftText;
        this.selectedItems = selectedItems;
        this.isComplete = isComplete;
        this.errorState = errorState;
        this.statusText = statusText;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState<String> captionState = this.captionState;
            boolean enabled = false;
            // isBlank treats empty and whitespace-only text alike, so a caption of three spaces
            // keeps the button disabled.
            if (!kotlin.text.StringsKt.isBlank((String) captionState.getValue()) && !this.isLoading.getValue().booleanValue()) {
                enabled = true;
            }
            // The replace group with a fixed key scopes the remembered handler to this spot in the
            // composition.
            composer.startReplaceGroup(578837798);
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            // Bitwise OR instead of || makes every check run, so each one stores its current value
            // in the composer for the next comparison.
            boolean changed = composer.changedInstance(scope) | composer.changedInstance(this.context);
            androidx.compose.runtime.MutableDoubleState uploadProgressState = this.uploadProgressState;
            boolean changedWithProgress = changed | composer.changed(uploadProgressState);
            androidx.compose.runtime.MutableDoubleState totalProgress = this.totalProgress;
            boolean changedAny = changedWithProgress | composer.changed(totalProgress);
            Object rememberedValue = composer.rememberedValue();
            // The Empty sentinel means nothing has been remembered yet, so the first composition
            // always builds the handler.
            if (changedAny || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Arguments map by position onto LaunchUploadAction's parameters. isLoading
                // becomes the uploading flag. draftText fills the errorMessage slot and is set to
                // null on click. captionState fills the inputText slot, and its trimmed value is
                // sent to the task.
                rememberedValue = new LaunchUploadAction(uploadProgressState, totalProgress, this.isLoading, this.draftText, this.captionState, this.selectedItems, this.isComplete, this.errorState, this.statusText, this.context, scope);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // MapActions.findButton supplies the button content; onClick stays the same object
            // between recompositions unless one of the keys above changes.
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, enabled, null, null, null, null, null, null, MapActions.findButton, composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
