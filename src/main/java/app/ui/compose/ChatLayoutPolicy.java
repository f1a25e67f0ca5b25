/*
 * Measure policy that reports a layout sized by the width and height SizeBounds reads from the
 * constraints, with no alignment lines (EmptyMap) and a ChatInfoState built with 0. INSTANCE is
 * one shared copy.
 */
package app.ui.compose;

import collections.EmptyMap;

import components.LayoutArea;
import components.LayoutChild;
import components.LayoutPolicy;
import components.LayoutResult;

import java.util.List;

import units.SizeBounds;

public final class ChatLayoutPolicy implements LayoutPolicy {
    public static final ChatLayoutPolicy INSTANCE = new ChatLayoutPolicy();

    @Override // components.LayoutPolicy
    public final LayoutResult measure(LayoutArea area, List<? extends LayoutChild> list, long constraints) {
        int width = SizeBounds.widthOf(constraints);
        int height = SizeBounds.heightOf(constraints);
        ChatInfoState state = new ChatInfoState(0);
        return area.layout(width, height, EmptyMap.INSTANCE, state);
    }
}
