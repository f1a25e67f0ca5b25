/*
 * Drops the attachment URI at the captured index from a copy of the list and writes the copy back,
 * leaving the previous list object untouched.
 */
package app.chat.ui;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class RemoveAttachmentAction implements Function0 {
    public final MutableState<List<Uri>> $attachments$delegate;
    public final int $index;

    public RemoveAttachmentAction(MutableState<List<Uri>> mutableState, int i) {
        this.$attachments$delegate = mutableState;
        this.$index = i;
    }

    @Override
    public final Object invoke() {
        List<Uri> old = (List<Uri>) this.$attachments$delegate.getValue();
        ArrayList it = new java.util.ArrayList((java.util.Collection) old);
        // Calls remove(int), removing by position; an index outside the list throws
        // IndexOutOfBoundsException.
        it.remove(this.$index);
        this.$attachments$delegate.setValue(it);
        return UnitValue.INSTANCE;
    }
}
