/*
 * Writes FALSE into one MutableState for every kind except 1, which performs an undo step on an
 * AnnotationHistory. Returns Unit.
 */
package app.chat.presentation;



import app.chat.ui.AnnotationHistory;
import app.chat.ui.PhotoAnnotations;

import app.solronix.ui2.SafeViewKt;



import runtime2.UnitValue;

import java.time.format.DateTimeFormatter;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ResultStateLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public ResultStateLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 1:
                // Kind 1 undoes one step. The last past entry becomes current and is dropped from
                // past, and the old current is appended to the end of future. For example, past
                // [A, B], current C and future [] become past [A], current B and future [C].
                AnnotationHistory annotationHistory = (AnnotationHistory) mutableState.getValue();
                List<PhotoAnnotations> list = annotationHistory.past;
                if (!list.isEmpty()) {
                    mutableState.setValue(new AnnotationHistory(kotlin.collections.CollectionsKt.dropLast(list, 1), kotlin.collections.CollectionsKt.last(list), (java.util.ArrayList) kotlin.collections.CollectionsKt.plus((java.util.Collection) annotationHistory.future, (Iterable) java.util.Collections.singletonList(annotationHistory.current))));
                } else {
                    // With no past entries, the same history object is written back, so the value
                    // is unchanged.
                    mutableState.setValue(annotationHistory);
                }
                return UnitValue.INSTANCE;
            case 2:
                DateTimeFormatter dateTimeFormatter = SafeViewKt.DATE_FORMATTER;
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            default:
                mutableState.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
