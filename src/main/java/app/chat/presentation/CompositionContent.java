/*
 * Calls PhotoTile in Compose's (Composer, Int) shape with the icon, label, click callback and size
 * captured at construction. It ORs 1 into the stored changed bits before updateChangedFlags, and
 * passes the extra flags through unchanged.
 */
package app.chat.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompositionContent implements Function2 {
    
    /**
     * changed is merged with 1 on every call. extraFlags goes as-is to PhotoTile's final
     * parameter.
     */
    public final int changed, extraFlags;
    
    public final Function0 onClick;
    
    public final ImageVector icon;
    
    public final String label;
    
    /**
     * Passed untouched as PhotoTile's fourth argument.
     */
    public final long size;
    
    public CompositionContent(ImageVector icon, String label, Function0 oc, long ptSize, int changed, int extraFlags) {
        this.icon = icon;
        this.label = label;
        this.onClick = oc;
        this.size = ptSize;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }
    
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        final Composer composer = (Composer)arg1;
        final Integer integer2 = (Integer)arg2;
        // getClass only forces a NullPointerException if the argument is null; the Integer's value
        // is never read.
        integer2.getClass();
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ImageVector image= icon;
        String str = label;
        Function0 function0 = onClick;
        long ptSize = size;
        int $extraFlags = extraFlags;
        ChatComposablesKt.PhotoTile(image, str, function0, ptSize, composer, changedFlags, $extraFlags);
        return Unit.INSTANCE;
    }
    
}
