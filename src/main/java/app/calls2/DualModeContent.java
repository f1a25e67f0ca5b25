/*
 * Replays one of two composables, chosen by kind. Kind 0 sends two strings to
 * ActiveCallScreenKt.DualModeContent. Every other kind sends a document state and a dismiss
 * callback to the download status view. Both fields are typed Object, so their real types depend
 * on the kind.
 */
package app.calls2;

import app.chat.ui.DocumentOpenState;
import app.chat.ui.DocumentSavePartsKt;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualModeContent implements Function2 {
    public final int $kind;
    public final Object $text;
    public final Object $onDismiss;

    /**
     * The changed argument is not stored. Restart flags come from constants in invoke.
     */
    public DualModeContent(Object text, int changed, int kind, Object onDismiss) {
        this.$kind = kind;
        this.$text = text;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.$kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // A kind whose fields do not match its branch's casts throws ClassCastException. For
        // example, kind 0 built with a document state as text fails here.
        switch (kind) {
            case 0: {
                // Kind 0 passes flags derived from 7; the fallback branch uses 1.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                ActiveCallScreenKt.DualModeContent((String) this.$text, (String) this.$onDismiss, composer, changedFlags);
                return UnitValue.INSTANCE;
            }
            // Any kind other than 0, such as 1 or 2, treats the first field as a document state
            // and the second as a Function0.
            default: {
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DocumentSavePartsKt.showDownloadStatus((DocumentOpenState) this.$text, (Function0) this.$onDismiss, composer, changedFlags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
