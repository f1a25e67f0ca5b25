/*
 * Supplies the composable body for a navigation route and picks one of three screens by kind:
 * DateScreen for 0, DashboardScreen for 1 and ClipboardScreen for any other value. Each branch
 * takes the Composer from the third argument and remembers a CallbackAction bound to the same
 * navigator, so recompositions reuse one callback object. It hands that callback to the screen as
 * its first Function0. The first, second and fourth arguments are never read.
 */
package app.solronix.ui2;

import app.settings.ClipboardLabels;
import app.settings.SettingsSubScreensKt;

public final class ComposableRouteLambda implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final androidx.navigation.NavController navigator;
    public ComposableRouteLambda(androidx.navigation.NavController navigator, int kind) { this.kind=kind; this.navigator=navigator; }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
            switch(kind){
        case 0:{

                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p3;
                composer.startReplaceGroup(257882900);
                androidx.navigation.NavController appNavigator=navigator;
                // changedInstance compares the navigator with the one stored on the last
                // composition. A different controller instance forces a new callback, so the
                // screen never holds one bound to an old controller.
                boolean changed=composer.changedInstance(appNavigator);
                Object rememberedValue=composer.rememberedValue();
                // The remembered slot holds the Empty marker on first composition. The callback is
                // created then, or when the navigator changed; otherwise the stored object is
                // reused.
                if(changed||rememberedValue==androidx.compose.runtime.Composer.Companion.getEmpty()){
                    rememberedValue=new CallbackAction(appNavigator,0);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The replace group opened above is closed before the screen is emitted, so the
                // remembered slot stays in its own group ahead of the screen's content.
                composer.endReplaceGroup();
                DateScreenKt.DateScreen((kotlin.jvm.functions.Function0)rememberedValue,null,composer,0);
                return kotlin.Unit.INSTANCE;
            }
        case 1:{
                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p3;
                composer.startReplaceGroup(1280855498);
                androidx.navigation.NavController appNavigator=navigator;
                boolean changed = composer.changedInstance(appNavigator);
                Object rememberedValue = composer.rememberedValue();
                if(changed || rememberedValue ==androidx.compose.runtime.Composer.Companion.getEmpty()){
                    // Kind 1 builds its callback with kind 2, and the default branch with kind 3.
                    // CallbackAction pops the back stack for every kind value, so all three
                    // callbacks behave the same.
                    rememberedValue =new CallbackAction(appNavigator,2);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                SettingsSubScreensKt.DashboardScreen((kotlin.jvm.functions.Function0)rememberedValue,null,composer,0);
                return kotlin.Unit.INSTANCE;
            }
        default:{
                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p3;
                composer.startReplaceGroup(1280731690);
                androidx.navigation.NavController appNavigator=navigator;
                boolean changed = composer.changedInstance(appNavigator);
                Object rememberedValue = composer.rememberedValue();
                if(changed || rememberedValue ==androidx.compose.runtime.Composer.Companion.getEmpty()){
                    rememberedValue =new CallbackAction(appNavigator,3);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                ClipboardLabels.ClipboardScreen((kotlin.jvm.functions.Function0)rememberedValue,null,composer,0);
                return kotlin.Unit.INSTANCE;
            }
    }
    }
}
