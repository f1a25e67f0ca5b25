package app.settings;

import android.content.Context;

/**
 * Action that refreshes app updates, opens system settings or navigates to the own QR code.
 */
public final class MultiActionRunnable implements h9.a_2 {
    public final int caseIndex;
    public final Object target;

    public MultiActionRunnable(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target's type must match caseIndex: 0 needs an AppUpdateViewModel, 1 a Context, and any
        // other value an H3.K_2. A mismatch throws ClassCastException.
        switch (caseIndex) {
            case 0:
                ((AppUpdateViewModel) target).refresh();
                return T8.E_2.a;
            case 1:
                NavigationUtils.openSystemSettings((Context) target);
                return T8.E_2.a;
            default:
                H3.l_2.m((H3.K_2) target, "qr/my", null, 6);
                return T8.E_2.a;
        }
    }
}
