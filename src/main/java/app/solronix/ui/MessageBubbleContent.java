/*
 * Stores every argument of a TextFieldKt.TextField call, from the text and style callback through
 * maxLines, singleLine and the click callback. It replays that call with the given Composer and
 * its saved change and default masks, supplying the same values on each invocation.
 */
package app.solronix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageBubbleContent implements Function2 {
    public final String text;
    public final Function1 style;
    public final String contentDescription;
    /**
     * Typed as Modifier.Companion, the empty modifier object, so only that value can be passed in
     * this slot.
     */
    public final Modifier.Companion colors;
    public final ImageVector icon;
    public final boolean enabled;
    public final String label;
    public final int maxLines;
    public final boolean singleLine;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public MessageBubbleContent(String text, Function1 style, String contentDescription,
                                Modifier.Companion colors, ImageVector icon, boolean enabled,
                                String label, int maxLines, boolean singleLine, Function0 onClick,
                                int changedFlags, int defaultFlags) {
        this.text = text;
        this.style = style;
        this.contentDescription = contentDescription;
        this.colors = colors;
        this.icon = icon;
        this.enabled = enabled;
        this.label = label;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object comp, Object changed) {
        Composer composer = (Composer) comp;
        ((Integer) changed).getClass();
        // The saved mask gains bit 0 before updateChangedFlags, so 8 becomes 9. The changed
        // argument must be a non-null Integer and is otherwise unused.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        String fontSize = contentDescription;
        Function0 drawBlur = onClick;
        int flagsDefaults = defaultFlags;
        // Arguments go in constructor order, with contentDescription and onClick passed through
        // the fontSize and drawBlur locals.
        TextFieldKt.TextField(text, style, fontSize, colors, icon, enabled, label, maxLines,
                singleLine, drawBlur, composer, flags, flagsDefaults);
        return Unit.INSTANCE;
    }
}
