/*
 * Serves two click actions chosen by kind. Kind 0 calls the stored Function1 with the value as a
 * User. Any other kind writes the stored callback, cast to ExternalWallet, into the value as a
 * MutableState. The two fields swap roles between kinds, so the constructor's argument order must
 * match the kind.
 */
package app.solronix.friends;

import app.solronix.core.model.ExternalWallet;
import app.solronix.core.model.User;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserCallbackAction implements Function0 {
    public final Object callback;
    public final Object value;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.callback).invoke((User) this.value);
                return Unit.INSTANCE;
            default:
                ((MutableState) this.value).setValue((ExternalWallet) this.callback);
                return Unit.INSTANCE;
        }
    }

    public UserCallbackAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.callback = obj;
        this.value = obj2;
    }
}
