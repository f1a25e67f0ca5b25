package app.chat.ui;

import app.chat.presentation.AttachmentBrowserViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import messages.CompositeFunction;

public final class ContactPickerContent implements Function2 {
    public final E0.n0_2 callState;
    public final E0.q0_2<String> queryState;
    public final E0.q0_2<String> urlState;
    public final E0.q0_2 visibleState;
    public final AttachmentBrowserViewModel viewModel;

    public ContactPickerContent(AttachmentBrowserViewModel attachmentBrowserViewModel, E0.q0_2 mutableBoolean, E0.q0_2 mutableState, E0.q0_2 mutableState2, E0.n0_2 callStateSource) {
        this.viewModel = attachmentBrowserViewModel;
        this.visibleState = mutableBoolean;
        this.queryState = mutableState;
        this.urlState = mutableState2;
        this.callState = callStateSource;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        E0.k_2 composer = (E0.k_2) obj;
        // Drawing is skipped when the low two flag bits equal 2 and composer.t() returns true. In
        // that case composer.x() runs instead.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.t()) {
            composer.x();
        } else {
            E0.y1_2 state = this.visibleState;
            boolean zBooleanValue = ((Boolean) state.getValue()).booleanValue();
            E0.q0_2<String> state2 = this.queryState;
            boolean z = false;
            // Enabled only when not busy, the query is long enough and the link uses https
            if (!zBooleanValue && CompositeFunction.trimmedLength(state2.getValue()) >= 2) {
                E0.q0_2<String> mutableDateState = this.urlState;
                if (q9.q_2.e0(q9.t_2.L0((String) mutableDateState.getValue()).toString(), "https://", false)) {
                    z = true;
                }
            }
            composer.K(-2008565193);
            AttachmentBrowserViewModel attachmentBrowserViewModel = this.viewModel;
            boolean zHasChanged = composer.l(attachmentBrowserViewModel);
            E0.q0_2<String> mutableDateState2 = this.urlState;
            E0.n0_2 callStateSource = this.callState;
            Object objNextSlot = composer.g();
            // A new BlockRepository is built only when composer.l reports a changed viewModel or
            // the slot equals E0.k_2.a_2.a. Otherwise the stored one is reused with the holders
            // captured at first build.
            if (zHasChanged || objNextSlot == E0.k_2.a_2.a) {
                objNextSlot = new BlockRepository(attachmentBrowserViewModel, callStateSource, state2, mutableDateState2);
                composer.D(objNextSlot);
            }
            composer.C();
            // The enabled result z is the third argument.
            A0.f0_2.d((Function0) objNextSlot, null, z, null, null, null, M0.b_2.b(-1981913310, new ErrorHandlerApi(state, 0), composer), composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
