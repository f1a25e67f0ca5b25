/*
 * Draws the submit button of the contact picker sheet. It works out from three states whether the
 * button is enabled, caches a click action in the composition, and supplies a label that is given
 * the busy state. The states are held as state objects and read each time this body runs, so the
 * button follows typing without this object being rebuilt.
 */
package app.chat.ui;

import app.chat.presentation.AttachmentBrowserViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactPickerContent implements Function2 {
    public final androidx.compose.runtime.MutableIntState callState;
    public final androidx.compose.runtime.MutableState<String> queryState;
    public final androidx.compose.runtime.MutableState<String> urlState;
    public final androidx.compose.runtime.State visibleState;
    public final AttachmentBrowserViewModel viewModel;

    public ContactPickerContent(AttachmentBrowserViewModel attachmentBrowserViewModel, androidx.compose.runtime.State mutableBoolean, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableIntState callStateSource) {
        this.viewModel = attachmentBrowserViewModel;
        this.visibleState = mutableBoolean;
        this.queryState = mutableState;
        this.urlState = mutableState2;
        this.callState = callStateSource;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Same skip rule as the other composable bodies: when the changed bits equal 2 and the
        // composer is skipping, the last output stays in place.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.runtime.State state = this.visibleState;
            // visibleState acts as the busy flag here, and true disables the button.
            boolean zBooleanValue = ((Boolean) state.getValue()).booleanValue();
            androidx.compose.runtime.MutableState<String> state2 = this.queryState;
            boolean z = false;
            // Enabled only when not busy, the query is long enough and the link uses https
            if (!zBooleanValue && kotlin.text.StringsKt.trim((CharSequence) state2.getValue()).toString().length() >= 2) {
                androidx.compose.runtime.MutableState<String> mutableDateState = this.urlState;
                if (kotlin.text.StringsKt.startsWith(kotlin.text.StringsKt.trim((CharSequence) (String) mutableDateState.getValue()).toString(), "https://", false)) {
                    z = true;
                }
            }
            // This replace group must be closed by the endReplaceGroup below, or the composer's
            // group structure goes out of step.
            composer.startReplaceGroup(-2008565193);
            AttachmentBrowserViewModel attachmentBrowserViewModel = this.viewModel;
            boolean zHasChanged = composer.changedInstance(attachmentBrowserViewModel);
            androidx.compose.runtime.MutableState<String> mutableDateState2 = this.urlState;
            androidx.compose.runtime.MutableIntState callStateSource = this.callState;
            Object objNextSlot = composer.rememberedValue();
            // The cached OrganizationSubmitAction is rebuilt only when a different view model
            // instance arrives or nothing is stored yet. It is given the state holders rather than
            // their values, so text edits do not need a new instance.
            if (zHasChanged || objNextSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                objNextSlot = new OrganizationSubmitAction(attachmentBrowserViewModel, callStateSource, state2, mutableDateState2);
                composer.updateRememberedValue(objNextSlot);
            }
            composer.endReplaceGroup();
            // The enabled flag comes from z above. The label lambda is remembered under a fixed
            // key and built from the busy state with kind 0.
            androidx.compose.material3.ButtonKt.TextButton((Function0) objNextSlot, null, z, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1981913310, true, new ErrorHandlerApi(state, 0), composer, 54), composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
