/*
 * Content lambda that draws ProfileScreenKt.ProfileStatButton from an icon, a title, a click
 * callback, a modifier, an enabled flag and two ints.
 */
package profile;

import A0.a2_2;
import E0.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileSectionContent implements Function2 {
    public final boolean enabled;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final int labelRes;
    public final int markdownText;
    public final androidx.compose.ui.Modifier navController;
    public final Function0 onClick;
    public final String title;

    /**
     * i goes into labelRes, which only feeds the flags passed through a2_2.o. i10 goes into
     * markdownText, which becomes the button's second argument.
     */
    public ProfileSectionContent(int i, int i10, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.vector.ImageVector imageVector, Function0 function0, String str, boolean z9) {
        this.icon = imageVector;
        this.title = str;
        this.onClick = function0;
        this.navController = modifier;
        this.enabled = z9;
        this.labelRes = i;
        this.markdownText = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // labelRes with its lowest bit set, so 2 becomes 3 and 3 stays 3.
        int changedFlags = a2_2.o(this.labelRes | 1);
        androidx.compose.ui.graphics.vector.ImageVector imageVector = this.icon;
        String str = this.title;
        boolean z9 = this.enabled;
        int i = this.markdownText;
        Function0 function0 = this.onClick;
        // The callee takes its arguments in a new order: flags, the int, composer, modifier, icon,
        // callback, title and enabled.
        ProfileScreenKt.ProfileStatButton(changedFlags, i, composer, this.navController, imageVector, function0, str, z9);
        return Unit.INSTANCE;
    }
}
