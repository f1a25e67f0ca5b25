/*
 * Moves one attachment URI a place earlier on a copy of the list and stores the copy back in the
 * state; for [a, b, c] at index 2, removing c and inserting at 1 gives [a, c, b].
 */
package app.chat.ui;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class MoveAttachmentUpAction implements Function0 {
    public final MutableState<List<Uri>> $attachments$delegate;
    public final int $index;

    public MoveAttachmentUpAction(MutableState<List<Uri>> mutableState, int i) {
        this.$attachments$delegate = mutableState;
        this.$index = i;
    }

    @Override
    public final Object invoke() {
        List<Uri> old = (List<Uri>) this.$attachments$delegate.getValue();
        ArrayList soup = new java.util.ArrayList((java.util.Collection) old);
        int i = this.$index;
        // Index 0 would insert at -1 and throw IndexOutOfBoundsException, so callers need an index
        // of at least 1.
        soup.add(i - 1, soup.remove(i));
        this.$attachments$delegate.setValue(soup);
        return UnitValue.INSTANCE;
    }
}
