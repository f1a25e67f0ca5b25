/*
 * Route content for a navigation entry that chooses by kind. Kind 0 shows TodayRoute with the
 * navigator; any other value shows LabelsScreen with a remembered RouteCallback. Only the third
 * argument, the Composer, is read.
 */
package app.solronix.ui2;

import app.settings.ClipboardLabels;
import notifications.RouteCallback;

public final class ListContentLambda implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final androidx.navigation.NavController navigator;
    public ListContentLambda(androidx.navigation.NavController navigator, int kind) { this.kind=kind; this.navigator=navigator; }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
            switch(kind){
        case 0:{

                // No remembered state is needed here; the navigator is passed straight to
                // TodayRoute.
                TodayScreen.TodayRoute(navigator,false,null,(androidx.compose.runtime.Composer)p3,0,6);
                return kotlin.Unit.INSTANCE;
            }
        default:{
                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p3;
                composer.startReplaceGroup(1280735530);
                androidx.navigation.NavController appNavigator=navigator;
                boolean changed = composer.changedInstance(appNavigator);
                Object rememberedValue = composer.rememberedValue();
                if(changed || rememberedValue ==androidx.compose.runtime.Composer.Companion.getEmpty()){
                    // The RouteCallback is rebuilt only on first composition or when a different
                    // navigator instance arrives, so LabelsScreen keeps one callback object across
                    // recompositions.
                    rememberedValue =new RouteCallback(appNavigator,1);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                ClipboardLabels.LabelsScreen((kotlin.jvm.functions.Function0)rememberedValue,null,composer,0);
                return kotlin.Unit.INSTANCE;
            }
    }
    }
}
