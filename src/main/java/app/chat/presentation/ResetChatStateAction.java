package app.chat.presentation;

import androidx.compose.runtime.MutableState;
import app.solronix.ui2.CategoryLabels;
import app.solronix.ui2.TimeFormats;
import profile.ProfileScreenKt;
import java.time.format.DateTimeFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlinx.coroutines.Job;

/**
 * State writers chosen by kind. 0, 4 and kinds above 5 set null; 2 and 3 set false; 5 sets true; 1
 * cancels the Job held in the state.
 */
public final class ResetChatStateAction implements Function0 {
    
    // selects which of the bundled actions runs
    public final int kind;
    
    public final MutableState state;
    
    public ResetChatStateAction (MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            final Regex MAP_LINK_PATTERN = ChatComposablesKt.MAP_LINK_PATTERN;
            state.setValue(null);
            return Unit.INSTANCE;
            case 1:
            // Kind 1 expects the state to hold a Job or null, and null means there is nothing to
            // cancel. The state itself keeps holding the cancelled job.
            Job job = (Job)state.getValue();
            if (job != null)
                job.cancel(null);
            return Unit.INSTANCE;
            case 2:
            final Object LABELS = CategoryLabels.LABELS;
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
            case 3:
            final DateTimeFormatter FORMATTER = TimeFormats.FORMATTER;
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
            case 4:
            final int DefaultIndex = ProfileScreenKt.DefaultSelection;
            state.setValue(null);
            return Unit.INSTANCE;
            case 5:
            state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
            default:
            state.setValue(null);
            return Unit.INSTANCE;
        }
    }
}
