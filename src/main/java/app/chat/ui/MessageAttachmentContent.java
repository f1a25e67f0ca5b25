/*
 * Restart lambda that redraws a link preview card with the stored preview and color.
 */
package app.chat.ui;

import providers.LinkPreview;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class MessageAttachmentContent implements Function2 {

    public final LinkPreview preview;

    public final long color;

    public final int changed;

    public MessageAttachmentContent(LinkPreview preview, long color, int changed) {
        this.preview = preview;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        // The stored changed bits get bit 0 set before normalizing; for example, 2 becomes 3.
        MessageContentKt.LinkPreviewCard(this.preview, this.color, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
