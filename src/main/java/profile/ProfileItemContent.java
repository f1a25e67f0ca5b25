/*
 * Content lambda that draws ProfileScreenKt.ProfileCover from two strings, a nested content lambda
 * and a float. It passes changed, with its lowest bit set, through a2_2.o.
 */
package profile;

import A0.a2_2;
import E0.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileItemContent implements Function2 {
    public final Function2 action;
    public final int changed;
    public final String subtitle;
    public final String title;
    public final float value;

    public ProfileItemContent(String str, String str2, Function2 function2, float f10, int i) {
        this.title = str;
        this.subtitle = str2;
        this.action = function2;
        this.value = f10;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // For example, changed 4 becomes 5 before the call, while an odd value passes through
        // unchanged.
        int changedFlags = a2_2.o(this.changed | 1);
        ProfileScreenKt.ProfileCover(this.title, this.subtitle, this.action, this.value, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
