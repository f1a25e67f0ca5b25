/*
 * Starts a background LocationGeocodeTask from the current input text. On invoke it sets the
 * uploading flag, clears the error, trims the input, and launches the task coroutine in the given
 * scope. The task receives that text and the state holders it may update. invoke returns right
 * after the launch, so any results arrive later through those states.
 */
package app.chat.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class LaunchUploadAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState isUploading;
    public final MutableState errorMessage;
    public final MutableState inputText;
    public final Context context;
    public final MutableState selectedUris;
    public final MutableState attachments;
    public final androidx.compose.runtime.MutableDoubleState progress;
    public final androidx.compose.runtime.MutableDoubleState uploadProgress;
    public final MutableState uploadedUrl;
    public final MutableState uploadResult;

    public LaunchUploadAction(androidx.compose.runtime.MutableDoubleState progress, androidx.compose.runtime.MutableDoubleState uploadProgress, androidx.compose.runtime.MutableState isUploading, androidx.compose.runtime.MutableState errorMessage, androidx.compose.runtime.MutableState inputText, androidx.compose.runtime.MutableState selectedUris, androidx.compose.runtime.MutableState attachments, androidx.compose.runtime.MutableState uploadedUrl, androidx.compose.runtime.MutableState uploadResult, Context context, kotlinx.coroutines.CoroutineScope scope) {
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
        // The flag is raised before launching, so the busy state is visible even before the
        // coroutine starts running.
        this.isUploading.setValue(Boolean.TRUE);
        this.errorMessage.setValue(null);
        // Trimming strips surrounding whitespace, so "  cafe " becomes "cafe"; a blank input
        // becomes an empty string and is still launched.
        text = kotlin.text.StringsKt.trim((CharSequence) (String) this.inputText.getValue()).toString();
        // EmptyCoroutineContext adds nothing to the scope's own context, so the task runs on the
        // scope's dispatcher; the trailing null is the task's continuation slot.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocationGeocodeTask(this.context, text, this.isUploading, this.errorMessage, this.selectedUris, this.attachments, this.progress, this.uploadProgress, this.uploadedUrl, this.uploadResult, null));
        return Unit.INSTANCE;
    }
}
