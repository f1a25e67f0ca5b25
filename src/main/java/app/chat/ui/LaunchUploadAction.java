package app.chat.ui;

import android.content.Context;

import E0.MutableState;
import T8.Unit;
import h9.Function0;

/**
 * Click handler that marks the upload as running, clears the previous error and starts a
 * LocationGeocodeTask on scope with the processed input text.
 */
public final class LaunchUploadAction implements Function0 {
    public final y9.c_2 scope;
    public final MutableState isUploading;
    public final MutableState errorMessage;
    public final MutableState inputText;
    public final Context context;
    public final MutableState selectedUris;
    public final MutableState attachments;
    public final E0.l0_2 progress;
    public final E0.l0_2 uploadProgress;
    public final MutableState uploadedUrl;
    public final MutableState uploadResult;

    /**
     * The parameter order differs from the field order: the two progress states come first, and
     * context and scope come last.
     */
    public LaunchUploadAction(E0.l0_2 progress, E0.l0_2 uploadProgress, MutableState isUploading, MutableState errorMessage, MutableState inputText, MutableState selectedUris, MutableState attachments, MutableState uploadedUrl, MutableState uploadResult, Context context, y9.c_2 scope) {
        this.scope = scope;
        this.isUploading = isUploading;
        this.errorMessage = errorMessage;
        this.inputText = inputText;
        this.context = context;
        this.selectedUris = selectedUris;
        this.attachments = attachments;
        this.progress = progress;
        this.uploadProgress = uploadProgress;
        this.uploadedUrl = uploadedUrl;
        this.uploadResult = uploadResult;
    }

    @Override
    public final Object invoke() {
        String text;
        // UploadButton wires its isLoading here, so setting this flag disables that button until
        // the flag is reset.
        this.isUploading.setValue(Boolean.TRUE);
        this.errorMessage.setValue(null);
        text = q9.t_2.L0((String) this.inputText.getValue()).toString();
        C5.g_2.y(this.scope, null, null, new LocationGeocodeTask(this.context, text, this.isUploading, this.errorMessage, this.selectedUris, this.attachments, this.progress, this.uploadProgress, this.uploadedUrl, this.uploadResult, null), 3);
        return Unit.INSTANCE;
    }
}
