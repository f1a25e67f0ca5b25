/*
 * Performs one of five actions on a stored target chosen by kind, and the target must match the
 * kind. Kind 0 asks the attachment browser view model for the next page of files, and kind 1
 * builds a text state from a shopping item's note. Kind 2 returns a URL's encoded path, and kind 3
 * opens a read channel over a file on the IO dispatcher. Every other kind launches
 * RefreshPrivacyCoroutine in the settings view model's scope.
 */
package app.chat.ui;

import androidx.lifecycle.ViewModelKt;
import app.chat.presentation.AttachmentBrowserViewModel;
import app.solronix.core.model.ShoppingItem;
import app.settings.RefreshPrivacyCoroutine;
import app.settings.SettingsViewModel;
import io.ktor.http.Url;
import io.ktor.util.cio.FileChannelsKt;
import java.io.File;
import kotlin.Unit;

public final class ShoppingAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ShoppingAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AttachmentBrowserViewModel attachmentBrowserViewModel = (AttachmentBrowserViewModel) this.target;
                // Loads only when no load is running and more files remain, so repeated calls
                // during a load do nothing.
                if (!((Boolean) attachmentBrowserViewModel.isLoadingFiles.getValue()).booleanValue() && ((Boolean) attachmentBrowserViewModel.hasMoreFiles.getValue()).booleanValue()) {
                    attachmentBrowserViewModel.loadFiles(false);
                }
                return Unit.INSTANCE;
            case 1:
                ShoppingItem shoppingItem = (ShoppingItem) this.target;
                // A null item or a null note both give an empty string, so the state never starts
                // as null.
                String str = shoppingItem != null ? shoppingItem.note : null;
                if (str == null) {
                    str = "";
                }
                // Structural equality means writing an equal string later does not count as a
                // change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(str, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return ((Url) this.target).getEncodedPath();
            case 3:
                // Start 0 and end -1 ask for the channel from the beginning with no upper bound.
                return FileChannelsKt.readChannel((File) this.target, 0L, -1L, kotlinx.coroutines.Dispatchers.getIO());
            default:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                // The coroutine is tied to the view model's scope, so it is cancelled when the
                // view model is cleared. invoke returns without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshPrivacyCoroutine(settingsViewModel));
                return Unit.INSTANCE;
        }
    }
}
