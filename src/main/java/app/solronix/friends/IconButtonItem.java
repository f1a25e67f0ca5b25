/*
 * Replays an AddFriendsScreens.ShareOption call for one icon, title, modifier and click action.
 * Unlike the similar wrappers, it keeps the int given to its constructor as flags and ORs it with
 * 1 before updateChangedFlags, so a stored value of 4 is passed on as 5.
 */
package app.solronix.friends;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class IconButtonItem implements Function2 {
    public final ImageVector icon;
    public final String title;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int flags;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        AddFriendsScreens.ShareOption(this.icon, this.title, this.modifier, this.onClick, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public IconButtonItem(ImageVector imageVector, String str, Modifier modifier, Function0 function0, int i) {
        this.icon = imageVector;
        this.title = str;
        this.modifier = modifier;
        this.onClick = function0;
        this.flags = i;
    }
}
