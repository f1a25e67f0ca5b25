/*
 * Composable content with two buttons chosen by kind. Kind 0 draws an icon button that adds the
 * captured friend to the group. Any other kind draws a cancel text button that is disabled while
 * the settings state is busy. Both branches remember their click callback so recompositions reuse
 * one instance.
 */
package groups;

import app.calls2.ToggleResetAction;

import app.solronix.core.model.Friend;

import app.settings.SettingsComposables;
import app.settings.SettingsUiState;




import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FriendComposableContent implements Function2 {
    public final int kind;
    public final Object scope;
    public final Object item;

    public FriendComposableContent(int kind, Object scope, Object item) {
        this.kind = kind;
        this.scope = scope;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(1033510486);
                    GroupDetailViewModel viewModel = (GroupDetailViewModel) this.scope;
                    // The view model and the friend are combined with | so each comparison runs; a
                    // change in either one rebuilds the FriendActionLambda.
                    boolean changed = composer.changed(viewModel) | composer.changed((Friend) this.item);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // FriendActionLambda kind 0 launches the add-members coroutine for this
                        // friend.
                        rememberedValue = new FriendActionLambda(0, viewModel, this.item);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    androidx.compose.material3.IconButtonKt.IconButton(action, null, false, null, null, (Function2) GroupComposables.addMemberAction, composer, 196608, 30);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // Same skip rule as kind 0: the earlier output is reused when the low two flag
                // bits are 2 and skipping is allowed.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(1872274004);
                    Object rememberedValue = composer.rememberedValue();
                    // No key is checked here, so the ToggleResetAction over the scope state is
                    // created once and then kept.
                    if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new ToggleResetAction((MutableState) this.scope, 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    // Reading the item state's value during composition subscribes this content to
                    // it, so the enabled value follows isBusy; while isBusy is true the button is
                    // disabled.
                    androidx.compose.material3.ButtonKt.TextButton(onClick, null, !((SettingsUiState) ((androidx.compose.runtime.MutableState) this.item).getValue()).isBusy, null, null, null, null, null, null, SettingsComposables.cancelTextButton, composer, 805306374, 506);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
