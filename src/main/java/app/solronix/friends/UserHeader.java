/*
 * Shows the avatar for one User by passing its username and displayName() to AvatarKt.drawAvatar,
 * with the remaining avatar options fixed at the values given here.
 */
package app.solronix.friends;

import app.solronix.core.model.User;
import app.solronix.ui.AvatarKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserHeader implements Function2 {
    public final User user;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped when the low two flag bits equal 2 and the composer is skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            User user = this.user;
            AvatarKt.drawAvatar(user.username, user.displayName(), null, 0.0f, null, false, composer, 0, 60);
        }
        return Unit.INSTANCE;
    }

    public UserHeader(User user) {
        this.user = user;
    }
}
