package app.solronix.ui2;

import app.settings.ClipboardLabels;
import app.settings.SettingsSubScreensKt;

/**
 * Only p3 is read, as the composer. Kind 0 opens DateScreen, kind 1 DashboardScreen, and any other
 * kind ClipboardScreen. Each gets a CallbackAction on navigator.
 */
public final class ComposableRouteLambda implements h9.r_2 {
    public final int kind;
    public final H3.l_2 navigator;
    public ComposableRouteLambda(H3.l_2 navigator, int kind) { this.kind=kind; this.navigator=navigator; }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
            switch(kind){
        case 0:{

                E0.k_2 composer=(E0.k_2)p3;
                composer.K(257882900);
                H3.l_2 appNavigator=navigator;
                boolean changed=composer.l(appNavigator);
                Object rememberedValue=composer.g();
                // Rebuilt only when changed is true for appNavigator or nothing is stored yet. The
                // CallbackAction kind passed here (0, 2 or 3) does not change what it does.
                if(changed||rememberedValue==E0.k_2.a_2.a){
                    rememberedValue=new CallbackAction(appNavigator,0);
                    composer.D(rememberedValue);
                }
                composer.C();
                DateScreenKt.DateScreen((h9.a_2)rememberedValue,null,composer,0);
                return T8.E_2.a;
            }
        case 1:{
                E0.k_2 composer=(E0.k_2)p3;
                composer.K(1280855498);
                H3.l_2 appNavigator=navigator;
                boolean changed = composer.l(appNavigator);
                Object rememberedValue = composer.g();
                if(changed || rememberedValue ==E0.k_2.a_2.a){
                    rememberedValue =new CallbackAction(appNavigator,2);
                    composer.D(rememberedValue);
                }
                composer.C();
                SettingsSubScreensKt.DashboardScreen((h9.a_2)rememberedValue,null,composer,0);
                return T8.E_2.a;
            }
        default:{
                E0.k_2 composer=(E0.k_2)p3;
                composer.K(1280731690);
                H3.l_2 appNavigator=navigator;
                boolean changed = composer.l(appNavigator);
                Object rememberedValue = composer.g();
                if(changed || rememberedValue ==E0.k_2.a_2.a){
                    rememberedValue =new CallbackAction(appNavigator,3);
                    composer.D(rememberedValue);
                }
                composer.C();
                ClipboardLabels.ClipboardScreen((h9.a_2)rememberedValue,null,composer,0);
                return T8.E_2.a;
            }
    }
    }
}
