/*
 * Calls ChatInfoContent with the five captured values, in constructor order, and the given
 * Composer. Returns Unit.
 */
package app.chat.presentation;


import scope.Scope;

import app.solronix.navigation.NavigateQrWalletAction;
import app.solronix.network.ActionDispatch;



import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final Function0 onClick;
    public final Scope scope;
    /**
     * Passed by position as ChatInfoContent's third argument, whatever the field name suggests;
     * the next two fields follow the same positional rule.
     */
    public final ActionDispatch repository;
    public final NavigateQrWalletAction permissions;
    public final ChatInfoViewModel navigator;

    public ScreenContentLambda(Function0 function0, Scope scope, ActionDispatch actionDispatch, NavigateQrWalletAction navigateQrWalletAction, ChatInfoViewModel chatInfoViewModel, int i) {
        this.onClick = function0;
        this.scope = scope;
        this.repository = actionDispatch;
        this.permissions = navigateQrWalletAction;
        this.navigator = chatInfoViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ChatInfoKt.ChatInfoContent(this.onClick, this.scope, this.repository, this.permissions, this.navigator, composer, iUpdateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
