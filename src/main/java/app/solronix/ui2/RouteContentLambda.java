/*
 * Route content that chooses by kind. Kind 0 shows TodayRoute for the navigator; any other value
 * shows EditProfileContent with two remembered callbacks. The first is a RouteAction over the raw
 * NavController, and the second is a NavigationAction over an AppNavigator that wraps the same
 * controller. Both are remembered inside one replace group, so they must be read in the same order
 * on every composition.
 */
package app.solronix.ui2;

import app.solronix.friends.NavigationAction;
import app.media.HashCombiner;
import app.settings.EditProfileScreen;
import notifications.RouteAction;

public final class RouteContentLambda implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final androidx.navigation.NavController navigator;
    public RouteContentLambda(androidx.navigation.NavController navigator, int kind) { this.kind=kind; this.navigator=navigator; }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
            switch(kind){
        case 0:{

                // The two trailing arguments differ from the TodayRoute call in ListContentLambda,
                // which passes 0 and 6.
                TodayScreen.TodayRoute(navigator,false,null,(androidx.compose.runtime.Composer)p3,48,4);
                return kotlin.Unit.INSTANCE;
            }
        default:{
                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p3;
                composer.startReplaceGroup(1280687690);
                androidx.navigation.NavController appNavigator=navigator;
                boolean changed = composer.changedInstance(appNavigator);
                Object rememberedValue = composer.rememberedValue();
                if(changed || rememberedValue ==androidx.compose.runtime.Composer.Companion.getEmpty()){
                    rememberedValue =new RouteAction(appNavigator,0);
                    composer.updateRememberedValue(rememberedValue);
                }
                kotlin.jvm.functions.Function0 firstAction=(kotlin.jvm.functions.Function0)rememberedValue;
                // HashCombiner.nextGroupChanged receives the composer, a key and the navigator.
                // Its boolean result, together with the Empty check, decides whether the second
                // callback is rebuilt.
                boolean changed3=HashCombiner.nextGroupChanged(composer,1280689482,appNavigator);
                Object rememberedValue4 = composer.rememberedValue();
                if(changed3 || rememberedValue4 ==androidx.compose.runtime.Composer.Companion.getEmpty()){
                    // A new AppNavigator wrapper is made only when this callback is rebuilt, so
                    // recompositions reuse the wrapper as well as the action.
                    rememberedValue4 =new NavigationAction(new nav.AppNavigator(appNavigator),1);
                    composer.updateRememberedValue(rememberedValue4);
                }
                composer.endReplaceGroup();
                // The RouteAction goes first and the NavigationAction second; EditProfileContent
                // receives them in that order.
                EditProfileScreen.EditProfileContent(firstAction,(kotlin.jvm.functions.Function0)rememberedValue4,null,composer,0);
                return kotlin.Unit.INSTANCE;
            }
    }
    }
}
