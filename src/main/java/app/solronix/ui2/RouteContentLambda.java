package app.solronix.ui2;

import app.solronix.friends.NavigationAction;
import app.media.HashCombiner;
import app.settings.EditProfileScreen;
import notifications.RouteAction;

/**
 * Kind 0 shows TodayRoute. Any other kind shows EditProfileContent with two actions built on
 * navigator.
 */
public final class RouteContentLambda implements h9.r_2 {
    public final int kind;
    public final H3.l_2 navigator;
    public RouteContentLambda(H3.l_2 navigator, int kind) { this.kind=kind; this.navigator=navigator; }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
            switch(kind){
        case 0:{

                TodayScreen.TodayRoute(navigator,false,null,(E0.k_2)p3,48,4);
                return T8.E_2.a;
            }
        default:{
                E0.k_2 composer=(E0.k_2)p3;
                composer.K(1280687690);
                H3.l_2 appNavigator=navigator;
                boolean changed = composer.l(appNavigator);
                Object rememberedValue = composer.g();
                if(changed || rememberedValue ==E0.k_2.a_2.a){
                    rememberedValue =new RouteAction(appNavigator,0);
                    composer.D(rememberedValue);
                }
                h9.a_2 firstAction=(h9.a_2)rememberedValue;
                // The result of nextGroupChanged decides whether the second action is rebuilt, as
                // changed does for the first. One composer.C() follows both.
                boolean changed3=HashCombiner.nextGroupChanged(composer,1280689482,appNavigator);
                Object rememberedValue4 = composer.g();
                if(changed3 || rememberedValue4 ==E0.k_2.a_2.a){
                    rememberedValue4 =new NavigationAction(appNavigator,1);
                    composer.D(rememberedValue4);
                }
                composer.C();
                EditProfileScreen.EditProfileContent(firstAction,(h9.a_2)rememberedValue4,null,composer,0);
                return T8.E_2.a;
            }
    }
    }
}
