/*
 * Captures the arguments of a ButtonKt.ClickableTextField call (text, click callback, modifier,
 * enabled and readOnly flags, and an ImageVector). It reissues that call with the given Composer
 * and its stored masks.
 */
package app.solronix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * An ImageVector, passed to ClickableTextField in the slot right after readOnly.
     */
    public final ImageVector visualTransformation;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldContent(String text, Function0 onClick, Modifier modifier,
                            boolean enabled, boolean readOnly, ImageVector visualTransformation,
                            int changedFlags, int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visualTransformation = visualTransformation;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object comp, Object changed) {
        Composer composer = (Composer) comp;
        ((Integer) changed).getClass();
        // Sets bit 0 before updateChangedFlags, so a saved 10 becomes 11. The changed argument is
        // only type-checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        String fontSize = text;
        ImageVector drawBanner = visualTransformation;
        int flagsDefaults = defaultFlags;
        // The text goes first through the fontSize local, and the vector goes through drawBanner.
        ButtonKt.ClickableTextField(fontSize, onClick, modifier, enabled, readOnly, drawBanner,
                composer, flags, flagsDefaults);
        return Unit.INSTANCE;
    }
}
