package app.solronix.ui2;

import A0.f0_2;
import A0.k7_2;
import app.chat.presentation.StateUpdateAction;
import app.solronix.friends.ShareSheetComposables;
import app.solronix.core.model.CircleType;

/**
 * Two-argument callback whose branch is chosen by kind. Kinds 0 and 1 show a button whose click
 * action comes from an E0.q0_2 payload. Any other kind shows the label of a CircleType payload.
 */
public final class ScreenContentLambda2 implements h9.p_2 {
    public final int kind;
    public final Object payload;
    public ScreenContentLambda2(Object payload, int kind) { this.kind=kind; this.payload=payload; }

    @Override
    public final Object invoke(Object p1, Object p2) {
            switch(kind){
        case 0:{

                E0.k_2 composer=(E0.k_2)p1;
                int intValue=((Number)p2).intValue();
                // The body is skipped, and only composer.x() runs, when the low two bits of
                // intValue equal 2 and composer.t() is true.
                if((intValue&3)!=2||!composer.t()){
                    composer.K(22384591);
                    E0.q0_2 state=(E0.q0_2)payload;
                    boolean changed=composer.J(state);
                    Object rememberedValue=composer.g();
                    // The action is rebuilt only when changed is true or nothing is stored yet.
                    // Otherwise later calls reuse the same StateUpdateAction.
                    if(changed||rememberedValue==E0.k_2.a_2.a){
                        rememberedValue=new StateUpdateAction(state,5);
                        composer.D(rememberedValue);
                    }
                    composer.C();
                    f0_2.d((h9.a_2)rememberedValue,null,false,null,null,null,ListScreenLambdas.closeButton,composer,805306368,510);
                } else {
                    composer.x();
                }
                return T8.E_2.a;
            }
        case 1:{

                E0.k_2 composer=(E0.k_2)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.t()){
                    composer.K(-108920541);
                    Object rememberedValue=composer.g();
                    // There is no change check here, so the first action is kept even if payload
                    // later holds another state.
                    if(rememberedValue==E0.k_2.a_2.a){
                        rememberedValue=new StateUpdateAction((E0.q0_2)payload,8);
                        composer.D(rememberedValue);
                    }
                    composer.C();
                    f0_2.d((h9.a_2)rememberedValue,null,false,null,null,null,ShareSheetComposables.cancelButtonLambda,composer,805306374,510);
                } else {
                    composer.x();
                }
                return T8.E_2.a;
            }
        default:{

                E0.k_2 composer=(E0.k_2)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.t()){
                    // Every kind other than 0 and 1 lands here, so payload must then be a
                    // CircleType.
                    k7_2.b(((CircleType)payload).getLabel(),null,0L,0L,null,null,null,
                            0L,null,0L,0,false,0,0,null,composer,0,0,131070);
                } else {
                    composer.x();
                }
                return T8.E_2.a;
            }
    }
    }
}
