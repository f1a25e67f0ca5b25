package app.solronix.ui2;

import A0.k7_2;
import app.solronix.ui.AvatarKt;
import app.chat.ui.ActionDispatchLambda;
import app.encoding.EncodingHelpers;
import app.solronix.core.model.Friend;
import app.solronix.core.model.User;
import app.solronix.core.model.UserStatus;

import java.util.Set;

/**
 * Kind 0 shows the shop summary card and needs an h9.l_2 payload. Kind 1 shows an avatar for a
 * Friend payload. Any other kind shows a dismiss prompt and needs an E0.q0_2 holding a Set.
 */
public final class SectionContentLambda implements h9.p_2 {
    public final int kind;
    public final Object payload;
    public SectionContentLambda(Object payload, int kind) { this.kind=kind; this.payload=payload; }

    @Override
    public final Object invoke(Object p1, Object p2) {
            switch(kind){
        case 0:{

                E0.k_2 composer=(E0.k_2)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.t()){
                    d1.d_2 icon=x0.w1_2.a;
                    // the shopping bag icon is built once and cached
                    if(icon==null){
                        d1.d_2.a_2 imageVectorBuilder=new d1.d_2.a_2("Filled.ShoppingBag",
                                24.0F,24.0F,24.0F,24.0F,0L,0,false,96);
                        int fillType=d1.l_2.a;
                        X0.n0_2 fill=new X0.n0_2(X0.J_2.b);
                        d1.e_2 pathBuilder=new d1.e_2();
                        pathBuilder.h(18.0F,6.0F);
                        pathBuilder.e(-2.0F);
                        pathBuilder.c(0.0F,-2.21F,-1.79F,-4.0F,-4.0F,-4.0F);
                        pathBuilder.j(8.0F,3.79F,8.0F,6.0F);
                        pathBuilder.d(6.0F);
                        pathBuilder.b(4.9F,6.0F,4.0F,6.9F,4.0F,8.0F);
                        pathBuilder.m(12.0F);
                        pathBuilder.c(0.0F,1.1F,0.9F,2.0F,2.0F,2.0F);
                        pathBuilder.e(12.0F);
                        pathBuilder.c(1.1F,0.0F,2.0F,-0.9F,2.0F,-2.0F);
                        pathBuilder.l(8.0F);
                        pathBuilder.b(20.0F,6.9F,19.1F,6.0F,18.0F,6.0F);
                        pathBuilder.a();
                        pathBuilder.h(10.0F,10.0F);
                        pathBuilder.c(0.0F,0.55F,-0.45F,1.0F,-1.0F,1.0F);
                        pathBuilder.k(-1.0F,-0.45F,-1.0F,-1.0F);
                        pathBuilder.l(8.0F);
                        pathBuilder.e(2.0F);
                        pathBuilder.l(10.0F);
                        pathBuilder.a();
                        pathBuilder.h(12.0F,4.0F);
                        pathBuilder.c(1.1F,0.0F,2.0F,0.9F,2.0F,2.0F);
                        pathBuilder.e(-4.0F);
                        pathBuilder.b(10.0F,4.9F,10.9F,4.0F,12.0F,4.0F);
                        pathBuilder.a();
                        pathBuilder.h(16.0F,10.0F);
                        pathBuilder.c(0.0F,0.55F,-0.45F,1.0F,-1.0F,1.0F);
                        pathBuilder.k(-1.0F,-0.45F,-1.0F,-1.0F);
                        pathBuilder.l(8.0F);
                        pathBuilder.e(2.0F);
                        pathBuilder.l(10.0F);
                        pathBuilder.a();
                        d1.d_2.a_2.a(imageVectorBuilder,pathBuilder.a,0,fill);
                        icon=imageVectorBuilder.b();
                        // Storing the built icon here means later calls skip all of the path
                        // building above.
                        x0.w1_2.a=icon;
                    }
                    long taskColor=TodayScreen.taskColor;
                    composer.K(-367960728);
                    h9.l_2 function1=(h9.l_2)payload;
                    boolean changed=composer.J(function1);
                    Object rememberedValue=composer.g();
                    // The click action is rebuilt only when changed is true for function1 or
                    // nothing is stored yet.
                    if(changed||rememberedValue==E0.k_2.a_2.a){
                        rememberedValue=new ActionDispatchLambda(function1,2);
                        composer.D(rememberedValue);
                    }
                    h9.a_2 onClick=(h9.a_2)rememberedValue;
                    composer.C();
                    TodayScreen.SummaryCard("Shop & order updates","Supplier quotes \u00b7 Preview, checkout unavailable",icon,taskColor,onClick,composer,3126);
                } else {
                    composer.x();
                }
                return T8.E_2.a;
            }
        case 1:{

                E0.k_2 composer=(E0.k_2)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.t()){
                    Friend friend=(Friend)payload;
                    User user=friend.user;
                    // The status is always ONLINE or OFFLINE, taken from friend.isOnline.
                    // ListItemLambda kind 1 passes null and false here instead.
                    AvatarKt.drawAvatar(user.avatarUrl,user.getDisplayName(),null,0.0F,friend.isOnline?UserStatus.ONLINE:UserStatus.OFFLINE,true,composer,196608,12);
                } else {
                    composer.x();
                }
                return T8.E_2.a;
            }
        default:{

                E0.k_2 composer=(E0.k_2)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.t()){
                    // The count is the size of the Set held in payload. An empty set still shows
                    // the prompt, with a count of 0.
                    k7_2.b(EncodingHelpers.concatWithSuffix(((Set)((E0.q0_2)payload).getValue()).size(),"Dismiss ", " notifications?"),null,0L,0L,null,null,null,0L,null,0L,0,false,0,0,null,composer,0,0,131070);
                } else {
                    composer.x();
                }
                return T8.E_2.a;
            }
    }
    }
}
