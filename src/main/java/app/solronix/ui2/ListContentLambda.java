package app.solronix.ui2;

import app.settings.ClipboardLabels;
import notifications.RouteCallback;

/**
 * Kind 0 shows TodayRoute with trailing arguments 0 and 6, where RouteContentLambda kind 0 uses 48
 * and 4. Any other kind shows LabelsScreen with a RouteCallback on navigator.
 */
public final class ListContentLambda implements h9.r_2 {
    public final int kind;
    public final H3.l_2 navigator;
    public ListContentLambda(H3.l_2 navigator, int kind) { this.kind=kind; this.navigator=navigator; }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
            switch(kind){
        case 0:{

                TodayScreen.TodayRoute(navigator,false,null,(E0.k_2)p3,0,6);
                return T8.E_2.a;
            }
        default:{
                E0.k_2 composer=(E0.k_2)p3;
                composer.K(1280735530);
                H3.l_2 appNavigator=navigator;
                boolean changed = composer.l(appNavigator);
                Object rememberedValue = composer.g();
                if(changed || rememberedValue ==E0.k_2.a_2.a){
                    rememberedValue =new RouteCallback(appNavigator,1);
                    composer.D(rememberedValue);
                }
                composer.C();
                ClipboardLabels.LabelsScreen((h9.a_2)rememberedValue,null,composer,0);
                return T8.E_2.a;
            }
    }
    }
}
