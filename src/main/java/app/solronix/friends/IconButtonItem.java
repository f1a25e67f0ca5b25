package app.solronix.friends;


/**
 * Calls ShareOption again with the icon, title, modifier and click action.
 */
public final class IconButtonItem implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The captured flags are reused with the low bit forced on: 4 becomes 5, and 5 stays 5.
        AddFriendsScreens.ShareOption(this.icon, this.title, this.modifier, this.onClick, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }

    public IconButtonItem(androidx.compose.ui.graphics.vector.ImageVector imageVector, String str, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 function0, int i) {
        this.icon = imageVector;
        this.title = str;
        this.modifier = modifier;
        this.onClick = function0;
        this.flags = i;
    }
}
