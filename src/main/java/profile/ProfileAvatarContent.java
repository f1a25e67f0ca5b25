/*
 * Content lambda that draws ProfileScreenKt.ProfileMenuItem with the stored title and click
 * callback.
 */
package profile;

import A0.a2_2;
import E0.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileAvatarContent implements Function2 {
    public final String title;
    public final Function0 onClick;

    public ProfileAvatarContent(String str, Function0 function0, int i) {
        this.title = str;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // The second argument must be an Integer or the cast throws, but its value is ignored; the
        // call always receives a2_2.o(1).
        ProfileScreenKt.ProfileMenuItem(this.title, this.onClick, composer, a2_2.o(1));
        return Unit.INSTANCE;
    }
}
