/*
 * Composable wrapper that renders one AttachmentFileItem row for a file URI, with its title,
 * subtitle and open and remove callbacks, all captured when the wrapper is built.
 */
package app.chat.ui;

import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FileExportLauncher implements Function2 {
    public final Uri uri;
    public final String title;
    public final String subtitle;
    public final Function0 onOpen;
    public final Function0 onRemove;

    public FileExportLauncher(Uri uri, String title, String subtitle, Function0 onOpen, Function0 onRemove, int i) {
        this.uri = uri;
        this.title = title;
        this.subtitle = subtitle;
        this.onOpen = onOpen;
        this.onRemove = onRemove;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The caller's changed value is unboxed and discarded. The flags come only from the
        // constant 3073, so the row receives the same flags on every call whatever the caller
        // sent.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
        Uri uri = this.uri;
        String title = this.title;
        String subtitle = this.subtitle;
        AttachmentBrowserSheetKt.AttachmentFileItem(uri, title, subtitle, this.onOpen, this.onRemove, composer, flags);
        return Unit.INSTANCE;
    }
}
