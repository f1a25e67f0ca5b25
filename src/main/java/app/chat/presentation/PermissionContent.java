/*
 * Calls ChatWallpaperSheet in Compose's (Composer, Int) shape with the background setting, the
 * visibility flag and four callbacks captured at construction. Both the incoming changed value and
 * the constructor's $changed are dropped, and a fixed value goes through updateChangedFlags
 * instead.
 */
package app.chat.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.preferences.ChatBackground;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PermissionContent implements Function2 {
    
    /**
     * The ChatBackground passed as the sheet's first argument.
     */
    public final ChatBackground permissionState;
    
    public final boolean visible;
    
    public final Function0 onReset, onClose;
    
    /**
     * Both are Function1, so swapping them would still compile. invoke passes onBackgroundSelected
     * third and onFileSelected fifth.
     */
    public final Function1 onFileSelected, onBackgroundSelected;
    
    /**
     * The parameter order is background, visible, the first Function1, reset, the second
     * Function1, close. fo1 lands in onBackgroundSelected and fo2 in onFileSelected, and $changed
     * is not stored.
     */
    public PermissionContent (ChatBackground cb, boolean b, Function1 fo1, Function0 or, Function1 fo2, Function0 oc, int $changed) {
        permissionState = cb;
        visible = b;
        onBackgroundSelected = fo1;
        onReset = or;
        onFileSelected = fo2;
        onClose = oc;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer)composerArg;
        int $composer = RecomposeScopeImplKt.updateChangedFlags(196609);
        ChatBackground cb = permissionState;
        Function1 $state = onBackgroundSelected;
        Function0 $reset = onReset;
        Function1 $onFileSelected = onFileSelected;
        Function0 $close = onClose;
        ChatComposablesKt.ChatWallpaperSheet(
                cb,
                visible,
                $state,
                $reset,
                $onFileSelected,
                $close,
                (Composer)composer, $composer);
        return Unit.INSTANCE;
    }
}
