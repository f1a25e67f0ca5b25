package groups;

import app.calls2.ToggleResetAction;

import app.solronix.core.model.Friend;

import app.settings.SettingsComposables;
import settings.SettingsUiState;

import components.ActionButtonKt;
import components.Button;

import functions.Function0;
import functions.Function2;

import app.ui.platform.Composer;
import app.ui.platform.MutableState;

import runtime2.UnitValue;

/**
 * Draws one of two button contents picked by kind. Kind 0 needs a GroupDetailViewModel scope and a
 * Friend item. Other kinds need a MutableState scope and a MutableState item holding
 * SettingsUiState.
 */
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
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(1033510486);
                    GroupDetailViewModel viewModel = (GroupDetailViewModel) this.scope;
                    // The non-short-circuit | makes both changed() calls run on every pass, so the
                    // composer always consumes the same slots.
                    boolean changed = composer.changed(viewModel) | composer.changed((Friend) this.item);
                    Object rememberedValue = composer.rememberedValue();
                    // The action is rebuilt when the view model or friend differs, or on first
                    // composition.
                    if (changed || rememberedValue == Composer.ComposerCompanion.Empty) {
                        rememberedValue = new FriendActionLambda(0, viewModel, this.item);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    ActionButtonKt.ActionButton(action, null, false, null, GroupComposables.addMemberAction, composer, 196608, 30);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(1872274004);
                    Object rememberedValue = composer.rememberedValue();
                    // Nothing keys this value, so it is built once and a later scope is not picked
                    // up.
                    if (rememberedValue == Composer.ComposerCompanion.Empty) {
                        rememberedValue = new ToggleResetAction((MutableState) this.scope, 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    // The cancel button is enabled only while the settings state is not busy.
                    Button.Button(onClick, null, !((SettingsUiState) ((MutableState) this.item).getValue()).isBusy, null, null, null, SettingsComposables.cancelTextButton, composer, 805306374, 506);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
