/*
 * Three composable slots chosen by kind. Kind 0 draws a summary card for shop and order updates,
 * kind 1 draws a friend's avatar with online status, and any other value asks whether to dismiss a
 * counted set of notifications. Kind 0 reads the Material ShoppingBag icon and, when that returns
 * null, builds an equivalent 24 by 24 vector locally before use. Its click handler wraps the
 * Function1 payload in a remembered ActionDispatchLambda. Each body is skipped when the low two
 * flag bits equal 2 and the composer can skip.
 */
package app.solronix.ui2;

import app.solronix.ui.AvatarKt;
import app.chat.ui.ActionDispatchLambda;
import app.solronix.core.model.Friend;
import app.solronix.core.model.User;
import app.solronix.core.model.UserStatus;

import java.util.Set;

public final class SectionContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object payload;
    public SectionContentLambda(Object payload, int kind) { this.kind=kind; this.payload=payload; }

    @Override
    public final Object invoke(Object p1, Object p2) {
            switch(kind){
        case 0:{

                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.getSkipping()){
                    androidx.compose.ui.graphics.vector.ImageVector icon=androidx.compose.material.icons.filled.ShoppingBagKt.getShoppingBag(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                    // the shopping bag icon is built once and cached
                    if(icon==null){
                        // The builder names the vector Filled.ShoppingBag, with size and viewport
                        // both 24 by 24. The fill is opaque black, from the ARGB value 0xFF000000.
                        androidx.compose.ui.graphics.vector.ImageVector.Builder imageVectorBuilder=new composeui.IconBuilder("Filled.ShoppingBag", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).builder;
                        int fillType=androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor fill=new app.ui.graphics.SolidColorOf(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L)).value;
                        androidx.compose.ui.graphics.vector.PathBuilder pathBuilder=new androidx.compose.ui.graphics.vector.PathBuilder();
                        // Outer outline: from (18,6) left to (16,6), then an arc peaking at (12,2)
                        // and down to (8,6). It continues as a box with rounded 2-unit corners
                        // spanning x 4 to 20 and y 6 to 22, and closes back at (18,6).
                        pathBuilder.moveTo(18.0F,6.0F);
                        pathBuilder.horizontalLineToRelative(-2.0F);
                        pathBuilder.curveToRelative(0.0F,-2.21F,-1.79F,-4.0F,-4.0F,-4.0F);
                        pathBuilder.reflectiveCurveTo(8.0F,3.79F,8.0F,6.0F);
                        pathBuilder.horizontalLineTo(6.0F);
                        pathBuilder.curveTo(4.9F,6.0F,4.0F,6.9F,4.0F,8.0F);
                        pathBuilder.verticalLineToRelative(12.0F);
                        pathBuilder.curveToRelative(0.0F,1.1F,0.9F,2.0F,2.0F,2.0F);
                        pathBuilder.horizontalLineToRelative(12.0F);
                        pathBuilder.curveToRelative(1.1F,0.0F,2.0F,-0.9F,2.0F,-2.0F);
                        pathBuilder.verticalLineTo(8.0F);
                        pathBuilder.curveTo(20.0F,6.9F,19.1F,6.0F,18.0F,6.0F);
                        pathBuilder.close();
                        // First of two identical subpaths, each a 2-wide strip from y 8 to 10 with
                        // a rounded end reaching y 11. This one spans x 8 to 10; the later one
                        // spans x 14 to 16.
                        pathBuilder.moveTo(10.0F,10.0F);
                        pathBuilder.curveToRelative(0.0F,0.55F,-0.45F,1.0F,-1.0F,1.0F);
                        pathBuilder.reflectiveCurveToRelative(-1.0F,-0.45F,-1.0F,-1.0F);
                        pathBuilder.verticalLineTo(8.0F);
                        pathBuilder.horizontalLineToRelative(2.0F);
                        pathBuilder.verticalLineTo(10.0F);
                        pathBuilder.close();
                        // Subpath inside the handle: from (12,4) a quarter curve to (14,6), left 4
                        // units to (10,6), then a curve back up to (12,4).
                        pathBuilder.moveTo(12.0F,4.0F);
                        pathBuilder.curveToRelative(1.1F,0.0F,2.0F,0.9F,2.0F,2.0F);
                        pathBuilder.horizontalLineToRelative(-4.0F);
                        pathBuilder.curveTo(10.0F,4.9F,10.9F,4.0F,12.0F,4.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(16.0F,10.0F);
                        pathBuilder.curveToRelative(0.0F,0.55F,-0.45F,1.0F,-1.0F,1.0F);
                        pathBuilder.reflectiveCurveToRelative(-1.0F,-0.45F,-1.0F,-1.0F);
                        pathBuilder.verticalLineTo(8.0F);
                        pathBuilder.horizontalLineToRelative(2.0F);
                        pathBuilder.verticalLineTo(10.0F);
                        pathBuilder.close();
                        // addPath adds all four subpaths as one path with the default fill type
                        // and the black fill. build then produces the ImageVector used by the card
                        // below.
                        composeui.VectorShims.addPath(imageVectorBuilder, pathBuilder.getNodes(), 0, fill);
                        icon=imageVectorBuilder.build();
                    }
                    long taskColor=TodayScreen.taskColor;
                    composer.startReplaceGroup(-367960728);
                    // payload must be a Function1 for this kind. changed compares it by equality
                    // with the stored one, so an unequal function rebuilds the click action.
                    kotlin.jvm.functions.Function1 function1=(kotlin.jvm.functions.Function1)payload;
                    boolean changed=composer.changed(function1);
                    Object rememberedValue=composer.rememberedValue();
                    if(changed||rememberedValue==androidx.compose.runtime.Composer.Companion.getEmpty()){
                        // ActionDispatchLambda with kind 2 wraps the Function1 as the no-argument
                        // onClick that SummaryCard takes.
                        rememberedValue=new ActionDispatchLambda(function1,2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 onClick=(kotlin.jvm.functions.Function0)rememberedValue;
                    composer.endReplaceGroup();
                    // The title and subtitle are fixed strings, and the card colour is
                    // TodayScreen.taskColor.
                    TodayScreen.SummaryCard("Shop & order updates","Supplier quotes \u00b7 Preview, checkout unavailable",icon,taskColor,onClick,composer,3126);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        case 1:{

                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.getSkipping()){
                    Friend friend=(Friend)payload;
                    User user=friend.user;
                    // The status is ONLINE when isOnline is true and OFFLINE otherwise. This
                    // differs from ListItemLambda kind 1, which passes no status.
                    AvatarKt.drawAvatar(user.avatarUrl,user.getDisplayName(),null,0.0F,friend.isOnline?UserStatus.ONLINE:UserStatus.OFFLINE,true,composer,196608,12);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        default:{

                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.getSkipping()){
                    // The count is the size of the Set held in the MutableState when this slot
                    // composes. For example, 3 entries give "Dismiss 3 notifications?" and an
                    // empty set gives "Dismiss 0 notifications?". Reading getValue here subscribes
                    // the slot to later changes of that state.
                    app.ui.material.TextKt.Text(("Dismiss " + ((Set)((androidx.compose.runtime.MutableState)payload).getValue()).size() + " notifications?"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
    }
    }
}
