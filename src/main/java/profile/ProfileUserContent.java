/*
 * Content lambda that draws ProfileScreenKt.ProfileHeader for a User. It forwards two flags, an
 * int, four callbacks and a nested content lambda.
 */
package profile;

import A0.a2_2;
import E0.k_2;
import app.solronix.core.model.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileUserContent implements Function2 {
    public final boolean enabled;
    public final int following;
    public final boolean labelRes;
    public final Function0 markdownText;
    public final Function2 modifier;
    public final Function1 navController;
    public final Function0 onClick;
    public final Function0 onEditClick;
    public final User title;

    /**
     * Fields are filled in parameter order, so title holds the User, labelRes holds the first flag
     * and enabled holds the second. invoke reads them back in that same order.
     */
    public ProfileUserContent(User user, boolean z9, boolean z10, int i, Function0 function0, Function0 function02, Function2 function2, Function1 function1, Function0 function03, int i10) {
        this.title = user;
        this.labelRes = z9;
        this.enabled = z10;
        this.following = i;
        this.onEditClick = function0;
        this.markdownText = function02;
        this.modifier = function2;
        this.navController = function1;
        this.onClick = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // A larger fixed constant goes through a2_2.o here, and it does not depend on the Integer
        // argument.
        ProfileScreenKt.ProfileHeader(this.title, this.labelRes, this.enabled, this.following, this.onEditClick, this.markdownText, this.modifier, this.navController, this.onClick, composer, a2_2.o(14155777));
        return Unit.INSTANCE;
    }
}
