package app.calls2;

import app.solronix.core.model.CallSession;

import app.ui.platform.Composer;
import app.ui.platform.MutableState;

import material.Button;
import material.TextKt;

import composable.ComposableLambda;

import groups.CreateGroupComposables;

import app.solronix.ui2.ListScreenLambdas;

import text.StringUtils;

import functions.Function0;
import functions.Function2;

import runtime2.UnitValue;

/**
 * Three composable bodies chosen by variant, and the type of captured depends on it. Variant 0
 * takes a CallSession, 1 a MutableState, and any other value a Function0.
 */
public final class ActiveCallSwitchLambda implements Function2 {
    public final int variant;
    public final Object captured;

    public ActiveCallSwitchLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CallSession callSession = (CallSession) this.captured;
                    // A null or blank title falls back to "Call details".
                    String str = callSession.title;
                    if (str != null) {
                        if (StringUtils.isBlank(str)) {
                            str = null;
                        }
                        if (str == null) {
                            str = "Call details";
                        }
                    } else {
                        str = "Call details";
                    }
                    TextKt.Text(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-1944048574);
                    Object remembered = composer2.rememberedValue();
                    // The action is built once on first composition and never rebuilt, even if
                    // captured later points to another state.
                    if (remembered == Composer.ComposerCompanion.Empty) {
                        remembered = new ContinuationHelper((MutableState) this.captured, 5);
                        composer2.updateRememberedValue(remembered);
                    }
                    composer2.endReplaceGroup();
                    Button.TextButton((Function0) remembered, null, false, null, null, null, ListScreenLambdas.closeAction, composer2, 805306374, 510);
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ComposableLambda createGroupButton = CreateGroupComposables.createGroupButton;
                    // Any variant other than 0 or 1 lands here, so captured must be a Function0.
                    Button.TextButton((Function0) this.captured, null, false, null, null, null, createGroupButton, composer3, 805306368, 510);
                }
                return UnitValue.INSTANCE;
        }
    }
}
