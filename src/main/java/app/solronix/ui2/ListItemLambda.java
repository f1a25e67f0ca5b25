/*
 * Small composable slots chosen by kind, each casting payload to the type that branch expects.
 * Kind 0 shows a DailyRecord title and kind 1 draws a Friend's avatar. Kind 2 shows a cancel text
 * button acting on a MutableState, and any other value shows a cancel text button for a
 * SendCoinsViewModel. A payload of the wrong type for its kind throws ClassCastException when
 * first composed. Each branch skips its body when the low two flag bits equal 2 and the composer
 * can skip.
 */
package app.solronix.ui2;

import app.solronix.ui.AvatarKt;
import app.calls2.CurrencyOptionAction;
import app.chat.ui2.ChatScreenComposables;
import app.feature.qr.FindUserRef;
import app.solronix.core.model.DailyRecord;
import app.solronix.core.model.Friend;
import app.solronix.core.model.User;
import app.wallet.address.SendCoinsLambdas;
import app.wallet.address.SendCoinsViewModel;

public final class ListItemLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object payload;
    public ListItemLambda(Object payload, int kind) { this.kind=kind; this.payload=payload; }

    @Override
    public final Object invoke(Object p1, Object p2) {
            // kind must match the runtime type of payload, and the constructor does not check
            // this.
            switch(kind){
        case 0:{

                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.getSkipping()){
                    app.ui.material.TextKt.Text(((DailyRecord)payload).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        case 1:{

                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.getSkipping()){
                    // Only the avatar URL and the display name are passed; no online status is
                    // given, unlike the avatar in SectionContentLambda kind 1.
                    User user=((Friend)payload).user;
                    AvatarKt.drawAvatar(user.avatarUrl,user.getDisplayName(),null,0.0F,null,false,composer,0,60);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        case 2:{

                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.getSkipping()){
                    composer.startReplaceGroup(-180276210);
                    Object rememberedValue=composer.rememberedValue();
                    // This branch never compares the payload, so the CurrencyOptionAction made on
                    // first composition keeps the MutableState it was built with, even if a later
                    // instance carries a different one.
                    if(rememberedValue==androidx.compose.runtime.Composer.Companion.getEmpty()){
                        rememberedValue=new CurrencyOptionAction((androidx.compose.runtime.MutableState)payload,4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0)rememberedValue, null, false, null, null, null, null, null, null, ChatScreenComposables.cancelButton, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        default:{

                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.getSkipping()){
                    composer.startReplaceGroup(1171529850);
                    SendCoinsViewModel sendCoinsViewModel=(SendCoinsViewModel)payload;
                    // A new FindUserRef is created when the view model instance changes, so the
                    // button's action stays bound to the current view model.
                    boolean changed=composer.changedInstance(sendCoinsViewModel);
                    Object rememberedValue=composer.rememberedValue();
                    if(changed||rememberedValue==androidx.compose.runtime.Composer.Companion.getEmpty()){
                        rememberedValue=new FindUserRef(sendCoinsViewModel,1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The remembered FindUserRef is held as kotlin.Function and then cast to
                    // Function0 for TextButton, so it must implement both.
                    kotlin.Function functionReference=(kotlin.Function)rememberedValue;
                    composer.endReplaceGroup();
                    androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0)functionReference, null, false, null, null, null, null, null, null, SendCoinsLambdas.cancelButton, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
    }
    }
}
