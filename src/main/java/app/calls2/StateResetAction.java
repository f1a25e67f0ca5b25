/*
 * Click action that writes one fixed kind of update into a MutableState, chosen by variant.
 * Variants 0, 2 and 6 set the state to false; 1, 7 and 8 set it to null, as does any value above
 * 8. Variants 3 and 5 flip a boolean, and 4 performs a redo step on an AnnotationHistory. The
 * state's stored type must match the variant, because the reads cast it.
 */
package app.calls2;

import app.chat.presentation.ChatComposablesKt;
import app.chat.ui.AnnotationHistory;
import app.chat.ui.PhotoAnnotations;
import app.chat.ui.PhotoSendScreen;
import profile.ProfileScreenKt;
import runtime2.UnitValue;
import app.solronix.ui2.CategoryLabels;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class StateResetAction implements Function0 {
    public final /* synthetic */ MutableState state;
    public final /* synthetic */ int variant;

    public /* synthetic */ StateResetAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.variant) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 1:
                mutableState.setValue(null);
                break;
            case 2:
                kotlin.text.Regex pattern = ChatComposablesKt.MAP_LINK_PATTERN;
                mutableState.setValue(Boolean.FALSE);
                break;
            case 3:
                // Flips the flag as read by PhotoSendScreen.readFlag: xor with true turns true
                // into false and false into true.
                mutableState.setValue(Boolean.valueOf(PhotoSendScreen.readFlag(mutableState) ^ true));
                break;
            case 4:
                // Redo: move the current entry to the past and take the next one from the future
                AnnotationHistory annotationHistory = (AnnotationHistory) mutableState.getValue();
                // Example: past [A], current B, future [C, D] becomes past [A, B], current C,
                // future [D].
                List<PhotoAnnotations> future = annotationHistory.future;
                // With an empty future there is nothing to redo, and the unchanged history is
                // written back.
                if (!future.isEmpty()) {
                    List<PhotoAnnotations> past = annotationHistory.past;
                    ArrayList list = (java.util.ArrayList) kotlin.collections.CollectionsKt.plus((java.util.Collection) past, (Object) annotationHistory.current);
                    PhotoAnnotations next = (PhotoAnnotations) kotlin.collections.CollectionsKt.first((java.util.List) future);
                    List rest = kotlin.collections.CollectionsKt.drop((Iterable) future, 1);
                    annotationHistory = new AnnotationHistory(list, next, rest);
                }
                mutableState.setValue(annotationHistory);
                break;
            case 5:
                Object labels = CategoryLabels.labels;
                // The state must hold a non-null Boolean, because unboxing null would throw.
                mutableState.setValue(Boolean.valueOf(((Boolean) mutableState.getValue()).booleanValue() ^ true));
                break;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 7:
                mutableState.setValue(null);
                break;
            case 8:
                int i = ProfileScreenKt.DefaultIndex;
                mutableState.setValue(null);
                break;
            default:
                mutableState.setValue(null);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
