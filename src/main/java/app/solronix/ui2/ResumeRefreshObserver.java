package app.solronix.ui2;

import androidx.lifecycle.k_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;

public final class ResumeRefreshObserver implements p_2 {

    public final ChatInteractor interactor;

    public ResumeRefreshObserver(ChatInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void i(r_2 owner, k_2.a_2 event) {
        // Only ON_RESUME refreshes, so data reloads each time the owner resumes; other events do
        // nothing.
        if (event == k_2.a_2.ON_RESUME) {
            this.interactor.refresh();
        }
    }
}
