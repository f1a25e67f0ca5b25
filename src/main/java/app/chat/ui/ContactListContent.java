/*
 * Restart lambda for the media status overlay of one message. When Compose calls it, it forwards
 * the captured media kind, duration, upload state, progress, retry and cancel callbacks, color and
 * modifier to MessageContentKt.showMediaStatus. Unlike several sibling lambdas, it keeps the
 * changed bits from the original call.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContactListContent implements Function2 {

    public final MediaKind mediaKind;

    public final Long duration;

    public final UploadState2 uploadState;

    public final Integer progress;

    public final Function0 onRetry;

    public final Function0 onCancel;

    public final long color;

    public final Modifier modifier;

    /**
     * Bits from the original call, reused on every restart.
     */
    public final int changed;

    public ContactListContent(MediaKind mediaKind, Long duration, UploadState2 uploadState, Integer progress, Function0 onRetry, Function0 onCancel, long color, Modifier modifier, int changed) {
        this.mediaKind = mediaKind;
        this.duration = duration;
        this.uploadState = uploadState;
        this.progress = progress;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        // OR-ing 1 sets the lowest bit on top of the stored bits before normalizing; for example,
        // stored 6 becomes 7.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UploadState2 uploadState = this.uploadState;
        long color = this.color;
        Modifier modifier = this.modifier;
        MediaKind mediaKind = this.mediaKind;
        Long duration = this.duration;
        Integer progress = this.progress;
        Function0 onRetry = this.onRetry;
        // duration and progress are boxed, so they may be null, and they are passed on as they
        // are.
        MessageContentKt.showMediaStatus(mediaKind, duration, uploadState, progress, onRetry, this.onCancel, color, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
