package app.chat.ui;

import java.util.List;

/**
 * Confirms the current selection: it either previews a single item or sends everything.
 */
public final class SelectionActionLambda implements h9.a_2 {
    public final h9.l_2 $onPreviewSelection;
    public final h9.q_2 $onSend;
    public final E0.q0_2 $selectedSource$delegate;
    public final E0.q0_2 $message$delegate;
    public final E0.q0_2 $sendAsFile$delegate;
    public final E0.q0_2 $selected$delegate;

    public SelectionActionLambda(h9.l_2 function1, h9.q_2 composableFunction3, E0.q0_2 mutableState, E0.q0_2 mutableState2, E0.q0_2 mutableState3, E0.q0_2 mutableState4) {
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
        E0.q0_2 mutableState = this.$selected$delegate;
        h9.l_2 function1 = this.$onPreviewSelection;
        // The preview path needs all three: the flag from readFlag, exactly one selected item, and
        // a non-null preview callback. Zero or several items, or no callback, always fall through
        // to onSend, even when the flag is set.
        if (readFlag && ((List) mutableState.getValue()).size() == 1 && function1 != null) {
            function1.invoke(U8.w_2.Y((List) mutableState.getValue()));
        } else {
            h9.q_2 composableFunction3 = this.$onSend;
            List value = (List) mutableState.getValue();
            String value2 = (String) this.$message$delegate.getValue();
            Boolean sendAsFile = (Boolean) this.$sendAsFile$delegate.getValue();
            composableFunction3.invoke(value, value2, sendAsFile);
        }
        return T8.E_2.a;
    }
}
