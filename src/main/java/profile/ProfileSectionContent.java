package profile;

import A0.a2_2;
import E0.k_2;
import Q0.h_2;
import d1.d_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileSectionContent implements Function2 {
    public final boolean enabled;
    public final d_2 icon;
    public final int labelRes;
    public final int markdownText;
    public final h_2 navController;
    public final Function0 onClick;
    public final String title;

    /**
     * The parameter order differs from the field names. labelRes receives the first int, which
     * serves as the changed flags, and markdownText the second.
     */
    public ProfileSectionContent(int i, int i10, h_2 modifier, d_2 imageVector, Function0 function0, String str, boolean z9) {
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
        // Despite its name, labelRes supplies the changed flags here, with bit 0 forced on.
        int changedFlags = a2_2.o(this.labelRes | 1);
        d_2 imageVector = this.icon;
        String str = this.title;
        boolean z9 = this.enabled;
        int i = this.markdownText;
        Function0 function0 = this.onClick;
        // ProfileStatButton takes the changed flags first, then markdownText, then the composer
        // and navController.
        ProfileScreenKt.ProfileStatButton(changedFlags, i, composer, this.navController, imageVector, function0, str, z9);
        return Unit.INSTANCE;
    }
}
