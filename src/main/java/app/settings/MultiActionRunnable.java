/*
 * Runs one of three actions selected by caseIndex, casting the stored target to the type each
 * action needs: 0 refreshes an AppUpdateViewModel, 1 opens system settings from a Context, and any
 * other value navigates a NavHostController to the qr/my route.
 */
package app.settings;

import android.content.Context;

/**
 * Action that refreshes app updates, opens system settings or navigates to the own QR code.
 */
public final class MultiActionRunnable implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final Object target;

    public MultiActionRunnable(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                ((AppUpdateViewModel) target).refresh();
                return kotlin.Unit.INSTANCE;
            case 1:
                NavigationUtils.openSystemSettings((Context) target);
                return kotlin.Unit.INSTANCE;
            default:
                ((androidx.navigation.NavHostController) target).navigate("qr/my");
                return kotlin.Unit.INSTANCE;
        }
    }
}
