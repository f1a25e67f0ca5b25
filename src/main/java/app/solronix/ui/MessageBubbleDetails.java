/*
 * Keeps the arguments of a TextFieldKt.OutlinedTextField call and replays it with a supplied
 * Composer. It passes the text, style callback, description, modifier, icon, enabled flag, label,
 * line settings and visible flag in that order, along with the saved change and default masks.
 */
package app.solronix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageBubbleDetails implements Function2 {
    public final String text;
    public final Function1 style;
    public final String contentDescription;
    public final Modifier.Companion colors;
    public final ImageVector icon;
    public final boolean enabled;
    public final String label;
    public final boolean singleLine;
    /**
     * Passed through untouched; any relation between maxLines and minLines is left to
     * OutlinedTextField.
     */
    public final int maxLines;
    public final int minLines;
    public final boolean visible;
    public final int changedFlags;
    public final int defaultFlags;

    public MessageBubbleDetails(String text, Function1 style, String contentDescription,
                                Modifier.Companion colors, ImageVector icon, boolean enabled,
                                String label, boolean singleLine, int maxLines, int minLines,
                                boolean visible, int changedFlags, int defaultFlags) {
        this.text = text;
        this.style = style;
        this.contentDescription = contentDescription;
        this.colors = colors;
        this.icon = icon;
        this.enabled = enabled;
        this.label = label;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object comp, Object changed) {
        Composer composer = (Composer) comp;
        ((Integer) changed).getClass();
        // Forcing bit 0 turns a stored 2 into 3 before updateChangedFlags. Only the type of the
        // changed argument is checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        String fontSize = contentDescription;
        boolean drawBlur = visible;
        int flagsDefaults = defaultFlags;
        // The visible flag travels through the drawBlur local and lands just before the composer
        // argument.
        TextFieldKt.OutlinedTextField(text, style, fontSize, colors, icon, enabled, label,
                singleLine, maxLines, minLines, drawBlur, composer, flags, flagsDefaults);
        return Unit.INSTANCE;
    }
}
