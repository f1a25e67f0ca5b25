/*
 * Content lambda with no captured state that draws ProfileScreenKt.ProfileIcon, passing the k_2
 * argument through and ignoring the Integer argument.
 */
package profile;

import A0.a2_2;
import E0.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileContentLambda implements Function2 {
    public ProfileContentLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        ProfileScreenKt.ProfileIcon(a2_2.o(1), composer);
        return Unit.INSTANCE;
    }
}
