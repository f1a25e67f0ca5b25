package app.solronix.ui2;

import app.solronix.core.network.rest.ChinaShopAdminApplication;

public final class ApproveRequestAction implements h9.a_2 {

    public final AdminViewModel viewModel;

    public final ChinaShopAdminApplication application;

    public final E0.q0_2 firstNote;

    public final E0.q0_2 secondNote;

    public ApproveRequestAction(E0.q0_2 firstNote, E0.q0_2 secondNote, ChinaShopAdminApplication application, AdminViewModel viewModel) {
        this.viewModel = viewModel;
        this.application = application;
        this.firstNote = firstNote;
        this.secondNote = secondNote;
    }

    @Override
    public final Object invoke() {
        String str = this.application.id;
        int initialFlags = MarketplaceScreen.initialFlags;
        // Both notes are read when the click runs, not when the action is built, so later edits
        // are included; the status sent is always "approved".
        this.viewModel.reviewApplication(str, "approved", (String) this.firstNote.getValue(), (String) this.secondNote.getValue());
        return T8.E_2.a;
    }
}
