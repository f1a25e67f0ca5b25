/*
 * Content lambda that redraws ProfileScreenKt.ProfileCountItem with the count, string and modifier
 * it captured.
 */
package profile;

import A0.a2_2;
import E0.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileHeaderContent implements Function2 {
    public final int count;
    public final int label;
    public final androidx.compose.ui.Modifier modifier;
    public final String navBackStackEntry;

    public ProfileHeaderContent(int i, int i10, androidx.compose.ui.Modifier modifier, String str) {
        this.count = i;
        this.navBackStackEntry = str;
        this.modifier = modifier;
        this.label = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // label gets its lowest bit forced on before a2_2.o, so 6 becomes 7 and 7 stays 7.
        int changedFlags = a2_2.o(this.label | 1);
        String str = this.navBackStackEntry;
        androidx.compose.ui.Modifier modifier = this.modifier;
        // The callee takes count, flags, composer, modifier and then the string, which is a
        // different order from the constructor's.
        ProfileScreenKt.ProfileCountItem(this.count, changedFlags, composer, modifier, str);
        return Unit.INSTANCE;
    }
}
