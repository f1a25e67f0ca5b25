/*
 * When invoked, decides between previewing one selected item and sending the whole selection with
 * a message string and a Boolean flag. All of these are read from Compose states at the moment of
 * the call, not when the lambda is built.
 */
package app.chat.ui;

import java.util.List;

public final class SelectionActionLambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 $onPreviewSelection;
    public final kotlin.jvm.functions.Function3 $onSend;
    public final androidx.compose.runtime.MutableState $selectedSource$delegate;
    public final androidx.compose.runtime.MutableState $message$delegate;
    public final androidx.compose.runtime.MutableState $sendAsFile$delegate;
    public final androidx.compose.runtime.MutableState $selected$delegate;

    /**
     * The four states are stored as selectedSource, selected, message and sendAsFile, in that
     * order. The second state must therefore hold a List, the third a String and the fourth a
     * Boolean.
     */
    public SelectionActionLambda(kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function3 composableFunction3, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4) {
        this.$onPreviewSelection = function1;
        this.$onSend = composableFunction3;
        this.$selectedSource$delegate = mutableState;
        this.$selected$delegate = mutableState2;
        this.$message$delegate = mutableState3;
        this.$sendAsFile$delegate = mutableState4;
    }

    @Override
    public final Object invoke() {
        boolean readFlag = PhotoSendScreen.readFlag(this.$selectedSource$delegate);
        androidx.compose.runtime.MutableState mutableState = this.$selected$delegate;
        kotlin.jvm.functions.Function1 function1 = this.$onPreviewSelection;
        // Preview runs only when readFlag is true, exactly one item is selected and a preview
        // callback was supplied. A true flag with two items, or with one item and a null callback,
        // falls through to send, as does an empty selection.
        if (readFlag && ((List) mutableState.getValue()).size() == 1 && function1 != null) {
            function1.invoke(kotlin.collections.CollectionsKt.first((List) mutableState.getValue()));
        } else {
            kotlin.jvm.functions.Function3 composableFunction3 = this.$onSend;
            List value = (List) mutableState.getValue();
            String value2 = (String) this.$message$delegate.getValue();
            Boolean sendAsFile = (Boolean) this.$sendAsFile$delegate.getValue();
            composableFunction3.invoke(value, value2, sendAsFile);
        }
        return kotlin.Unit.INSTANCE;
    }
}
