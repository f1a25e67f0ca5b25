/*
 * Three composable slots selected by kind, each casting payload. Kinds 0 and 1 draw text buttons
 * whose clicks run a StateUpdateAction on a MutableState; any other value shows a CircleType's
 * label as text. The two button branches differ in how the action is remembered and in their
 * label: the ListScreenLambdas close text for kind 0, and ShareSheetComposables.cancelButtonLambda
 * for kind 1. Each body is skipped when the low two flag bits equal 2 and the composer can skip.
 */
package app.solronix.ui2;

import app.calls2.StateUpdateAction;
import app.solronix.friends.ShareSheetComposables;
import app.solronix.core.model.CircleType;

public final class ScreenContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object payload;
    public ScreenContentLambda2(Object payload, int kind) { this.kind=kind; this.payload=payload; }

    @Override
    public final Object invoke(Object p1, Object p2) {
            switch(kind){
        case 0:{

                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.getSkipping()){
                    composer.startReplaceGroup(22384591);
                    androidx.compose.runtime.MutableState state=(androidx.compose.runtime.MutableState)payload;
                    // changed compares the state with the stored one by equality rather than by
                    // instance, so a state that is not equal to the stored one rebuilds the action
                    // with kind 5.
                    boolean changed=composer.changed(state);
                    Object rememberedValue=composer.rememberedValue();
                    if(changed||rememberedValue==androidx.compose.runtime.Composer.Companion.getEmpty()){
                        rememberedValue=new StateUpdateAction(state,5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    // The close label is read through ListScreenLambdas.INSTANCE.getCloseText on
                    // each composition, not through a static field.
                    androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0)rememberedValue, null, false, null, null, null, null, null, null, ListScreenLambdas.INSTANCE.getCloseText(), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        case 1:{

                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.getSkipping()){
                    composer.startReplaceGroup(-108920541);
                    Object rememberedValue=composer.rememberedValue();
                    // There is no change check here: the StateUpdateAction with kind 8 is built
                    // once, on first composition, around whichever state payload held then.
                    if(rememberedValue==androidx.compose.runtime.Composer.Companion.getEmpty()){
                        rememberedValue=new StateUpdateAction((androidx.compose.runtime.MutableState)payload,8);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0)rememberedValue, null, false, null, null, null, null, null, null, ShareSheetComposables.cancelButtonLambda, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        default:{

                androidx.compose.runtime.Composer composer=(androidx.compose.runtime.Composer)p1;
                int intValue=((Number)p2).intValue();
                if((intValue&3)!=2||!composer.getSkipping()){
                    // The payload must be a CircleType for this kind; getLabel supplies the string
                    // that is displayed.
                    app.ui.material.TextKt.Text(((CircleType)payload).getLabel(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
    }
    }
}
