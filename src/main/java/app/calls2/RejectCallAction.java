/*
 * Runs one of five actions on a single untyped target, chosen by kind: rejecting a call, running a
 * callback, returning the target itself, refreshing a notification inbox or navigating to the
 * profile editor.
 */
package app.calls2;

import app.solronix.core.model.CallSignalKind;
import app.solronix.core.model.CallStatus;
import app.settings.NotificationInboxViewModel;
import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;

public final class RejectCallAction implements Function0 {
    public final int $kind;
    public final Object $target;

    public RejectCallAction(Object target, int kind) {
        this.$kind = kind;
        this.$target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                // Order matters here. The reject signal is sent first, then the ringtone stops,
                // then the status becomes REJECTED with no extra detail.
                CallViewModel callViewModel = (CallViewModel) this.$target;
                callViewModel.sendSignal(CallSignalKind.REJECT);
                callViewModel.ringtone.stop();
                callViewModel.setStatus(CallStatus.REJECTED, null);
                return UnitValue.INSTANCE;
            }
            case 1:
                ((Function0) this.$target).invoke();
                return UnitValue.INSTANCE;
            case 2:
                // Unlike the other kinds, this returns the captured object itself, so the action
                // works as a provider of a fixed value.
                return this.$target;
            case 3:
                ((NotificationInboxViewModel) this.$target).refresh();
                return UnitValue.INSTANCE;
            // Any kind above 3, or a negative one, treats the target as a NavController and opens
            // the edit-profile route.
            default:
                ((androidx.navigation.NavController) this.$target).navigate("settings/edit-profile");
                return UnitValue.INSTANCE;
        }
    }
}
