/*
 * Composable body for a text button tied to one saved message. Its click handler is a
 * CrashReportAction built from the view model, the message and the message state, and it is
 * remembered in the composer. The button is enabled only while SavedMessageRow$lambdaonClick0
 * reports false for the selected state. Its label is a remembered composable lambda that reads the
 * same state.
 */
package app.settings;

import app.solronix.core.model.SavedMessage;
import app.crash.CrashReportAction;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SavedMessageContent implements Function2 {
    public final SavedMessage $message;
    public final MutableState<SavedMessage> $messageState$delegate;
    public final MutableState $selected$delegate;
    public final SavedMessagesViewModel $viewModel;

    public SavedMessageContent(SavedMessagesViewModel savedMessagesViewModel, SavedMessage savedMessage, MutableState mutableState, MutableState mutableState2) {
        this.$viewModel = savedMessagesViewModel;
        this.$message = savedMessage;
        this.$messageState$delegate = mutableState;
        this.$selected$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(1632945731);
            // The non-short-circuit | makes both changedInstance calls run and record their
            // values. The handler is rebuilt if either the view model or the message instance
            // differs, or if nothing is remembered yet.
            boolean changed = composer.changedInstance(this.$viewModel) | composer.changedInstance(this.$message);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new CrashReportAction(this.$viewModel, this.$message, this.$messageState$delegate, 2);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The enabled argument is recomputed on each run, so a change to the selected state
            // flips the button without rebuilding the handler.
            androidx.compose.material3.ButtonKt.TextButton(onClick, null, !SavedMessagesKt.SavedMessageRow$lambdaonClick0(this.$selected$delegate), null, null, null, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-75601618, true, new TextButtonLabel(this.$selected$delegate, 0), composer, 54), composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
