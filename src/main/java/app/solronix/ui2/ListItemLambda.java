package app.solronix.ui2;

import A0.f0_2;
import A0.k7_2;
import app.solronix.ui.AvatarKt;
import app.calls2.CurrencyOptionAction;
import app.chat.ui2.ChatScreenComposables;
import app.feature.qr.FindUserRef;
import app.solronix.core.model.DailyRecord;
import app.solronix.core.model.Friend;
import app.solronix.core.model.User;
import app.wallet.address.SendCoinsLambdas;
import app.wallet.address.SendCoinsViewModel;

/**
 * Kind 0 shows a DailyRecord title and kind 1 a Friend avatar. Kind 2 shows a cancel button over
 * an E0.q0_2 payload. Any other kind shows a cancel button for a SendCoinsViewModel.
 */
public final class ListItemLambda implements h9.p_2 {
    public final int kind;
    public final Object payload;
    public ListItemLambda(Object payload, int kind) { this.kind=kind; this.payload=payload; }

    @Override
    public final Object invoke(Object p1, Object p2) {
            switch(kind){
        case 0:{

                E0.k_2 composer=(E0.k_2)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.t()){
                    k7_2.b(((DailyRecord)payload).title,null,0L,0L,null,null,null,0L,null,0L,0,false,0,0,null,composer,0,0,131070);
                } else {
                    composer.x();
                }
                return T8.E_2.a;
            }
        case 1:{

                E0.k_2 composer=(E0.k_2)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.t()){
                    User user=((Friend)payload).user;
                    // No status is passed and the flag is false, unlike the avatar in
                    // SectionContentLambda kind 1.
                    AvatarKt.drawAvatar(user.avatarUrl,user.getDisplayName(),null,0.0F,null,false,composer,0,60);
                } else {
                    composer.x();
                }
                return T8.E_2.a;
            }
        case 2:{

                E0.k_2 composer=(E0.k_2)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.t()){
                    composer.K(-180276210);
                    Object rememberedValue=composer.g();
                    // Created once with no change check, so a later payload holding a different
                    // state keeps the first action.
                    if(rememberedValue==E0.k_2.a_2.a){
                        rememberedValue=new CurrencyOptionAction((E0.q0_2)payload,4);
                        composer.D(rememberedValue);
                    }
                    composer.C();
                    f0_2.d((h9.a_2)rememberedValue,null,false,null,null,null,ChatScreenComposables.cancelButton,composer,805306374,510);
                } else {
                    composer.x();
                }
                return T8.E_2.a;
            }
        default:{

                E0.k_2 composer=(E0.k_2)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.t()){
                    composer.K(1171529850);
                    SendCoinsViewModel sendCoinsViewModel=(SendCoinsViewModel)payload;
                    boolean changed=composer.l(sendCoinsViewModel);
                    Object rememberedValue=composer.g();
                    // A new FindUserRef is made when changed is true for sendCoinsViewModel or
                    // nothing is stored yet.
                    if(changed||rememberedValue==E0.k_2.a_2.a){
                        rememberedValue=new FindUserRef(sendCoinsViewModel,1);
                        composer.D(rememberedValue);
                    }
                    // The stored value must be both an o9.g_2 and an h9.a_2, or one of the two
                    // casts fails.
                    o9.g_2 functionReference=(o9.g_2)rememberedValue;
                    composer.C();
                    f0_2.d((h9.a_2)functionReference,null,false,null,null,null,SendCoinsLambdas.cancelButton,composer,805306368,510);
                } else {
                    composer.x();
                }
                return T8.E_2.a;
            }
    }
    }
}
