/*
 * Click handler that approves an admin application. When invoked it sends the application id, the
 * status "approved" and the current text of both note states to the view model's
 * reviewApplication.
 */
package app.solronix.ui2;

import app.solronix.core.network.rest.ChinaShopAdminApplication;

public final class ApproveRequestAction implements kotlin.jvm.functions.Function0 {

    public final AdminViewModel viewModel;

    public final ChinaShopAdminApplication application;

    public final androidx.compose.runtime.MutableState firstNote;

    public final androidx.compose.runtime.MutableState secondNote;

    public ApproveRequestAction(androidx.compose.runtime.MutableState firstNote, androidx.compose.runtime.MutableState secondNote, ChinaShopAdminApplication application, AdminViewModel viewModel) {
        this.viewModel = viewModel;
        this.application = application;
        this.firstNote = firstNote;
        this.secondNote = secondNote;
    }

    @Override
    public final Object invoke() {
        String str = this.application.id;
        int initialFlags = MarketplaceScreen.initialFlags;
        // The notes are read at click time, not at construction, so the latest values are sent.
        // The casts expect strings; a null value passes through as null.
        this.viewModel.reviewApplication(str, "approved", (String) this.firstNote.getValue(), (String) this.secondNote.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
