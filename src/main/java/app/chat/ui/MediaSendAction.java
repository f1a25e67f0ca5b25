/*
 * Captures what one photo item needs and, when Compose invokes it with a composer, draws that item
 * through PhotoSendScreen.PhotoItem. All values are fixed at construction, so each redraw passes
 * the same URI, index, flags and action callbacks.
 */
package app.chat.ui;

import android.net.Uri;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class MediaSendAction implements kotlin.jvm.functions.Function2 {
    public final Uri uri;
    /**
     * Position of this item in the list, passed to PhotoItem unchanged next to the move-left and
     * move-right callbacks.
     */
    public final int index;
    public final boolean selected;
    /**
     * Passed as PhotoItem's fourth argument, right after the selected flag.
     */
    public final boolean showControls;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final kotlin.jvm.functions.Function0 onRemove;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onMoveLeft;
    public final kotlin.jvm.functions.Function0 onMoveRight;
    /**
     * Passed as PhotoItem's tenth argument, just before the preview callback.
     */
    public final boolean singleItem;
    public final kotlin.jvm.functions.Function0 onPreview;

    /**
     * Arguments are stored in the same order PhotoItem takes them, which keeps the call in invoke
     * a straight pass-through.
     */
    public MediaSendAction(Uri uri, int i, boolean z, boolean z2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, kotlin.jvm.functions.Function0 function05, boolean z3, kotlin.jvm.functions.Function0 function06, int i2) {
        this.uri = uri;
        this.index = i;
        this.selected = z;
        this.showControls = z2;
        this.onSelect = function0;
        this.onRemove = function02;
        this.onEdit = function03;
        this.onMoveLeft = function04;
        this.onMoveRight = function05;
        this.singleItem = z3;
        this.onPreview = function06;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        ((Integer) flags).getClass();
        // The incoming flags only pass a null check. The changed flags passed on are derived from
        // the constant 1. PhotoItem's eleventh parameter takes a second changed word; 0 leaves it
        // to be compared.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        boolean z = this.singleItem;
        kotlin.jvm.functions.Function0 function0 = this.onPreview;
        // The eleven stored values go first in PhotoItem's parameter order, then the composer and
        // the two changed words. Reordering the callbacks here would attach actions to the wrong
        // controls, since all five share the Function0 type.
        PhotoSendScreen.PhotoItem(this.uri, this.index, this.selected, this.showControls, this.onSelect, this.onRemove, this.onEdit, this.onMoveLeft, this.onMoveRight, z, function0, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
