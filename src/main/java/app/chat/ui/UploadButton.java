package app.chat.ui;

import android.content.Context;

import java.util.List;

import E0.Composer;
import E0.MutableState;
import T8.Unit;
import h9.Function0;
import h9.Function2;

/**
 * Content of the upload button. It is enabled only when the q9.t_2.o0 check on the caption is
 * false and isLoading is false.
 */
public final class UploadButton implements Function2 {
    public final y9.c_2 scope;
    public final Context context;
    public final E0.l0_2 uploadProgressState;
    public final E0.l0_2 totalProgress;
    public final MutableState<String> captionState;
    public final MutableState<Boolean> isLoading;
    public final MutableState<String> draftText;
    public final MutableState<List<AddressCandidate>> selectedItems;
    public final MutableState<Boolean> isComplete;
    public final MutableState<String> errorState;
    public final MutableState<String> statusText;

    public UploadButton(E0.l0_2 uploadProgressState, E0.l0_2 totalProgress, MutableState<String> captionState, MutableState<Boolean> isLoading, MutableState<String> draftText, MutableState<List<AddressCandidate>> selectedItems, MutableState<Boolean> isComplete, MutableState<String> errorState, MutableState<String> statusText, Context context, y9.c_2 scope) {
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
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.t()) {
            composer.x();
        } else {
            MutableState<String> captionState = this.captionState;
            boolean enabled = false;
            // The click action sets isLoading to true, so the button disables itself as soon as it
            // is pressed.
            if (!q9.t_2.o0((String) captionState.getValue()) && !this.isLoading.getValue().booleanValue()) {
                enabled = true;
            }
            composer.K(578837798);
            y9.c_2 scope = this.scope;
            boolean changed = composer.l(scope) | composer.l(this.context);
            E0.l0_2 uploadProgressState = this.uploadProgressState;
            boolean changedWithProgress = changed | composer.J(uploadProgressState);
            E0.l0_2 totalProgress = this.totalProgress;
            boolean changedAny = changedWithProgress | composer.J(totalProgress);
            // The click handler is rebuilt only on first composition or when scope, context or
            // either progress state changes. The other captured states are not compared, so the
            // remembered action keeps the states it was created with.
            Object rememberedValue = composer.g();
            if (changedAny || rememberedValue == Composer.a_2.a) {
                // Position matters here: isLoading becomes the action's isUploading, draftText its
                // errorMessage and captionState its inputText, so the caption is the text sent.
                rememberedValue = new LaunchUploadAction(uploadProgressState, totalProgress, this.isLoading, this.draftText, this.captionState, this.selectedItems, this.isComplete, this.errorState, this.statusText, this.context, scope);
                composer.D(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.C();
            A0.f0_2.d(onClick, null, enabled, null, null, null, MapActions.findButton, composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
