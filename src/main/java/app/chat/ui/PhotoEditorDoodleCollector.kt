/*
 * Records freehand strokes from drag gestures while the doodle tool is selected. The stroke in
 * progress is kept in gestureState and folded into the annotation history in dimensionsRef when
 * the drag ends. A cancelled drag discards the stroke without touching the history. The tool is
 * checked once on entry, so changing tools takes effect only when this function is called again.
 */
package app.chat.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer input of the photo editor: records doodle strokes while the doodle tool is selected. */
internal suspend fun PointerInputScope.PhotoEditorDoodleCollector(
    editTool: MutableState<EditTool>,
    density: MutableIntState,
    gestureState: MutableState<GestureState>,
    dimensionsRef: MutableState<AnnotationHistory>,
) {
    if (editTool.value != EditTool.DOODLE) return
    detectDragGestures(
        onDragStart = { offset ->
            gestureState.value = gestureState.value.startStroke(offset, size, density.intValue)
        },
        onDragEnd = {
            dimensionsRef.value = dimensionsRef.value.withStroke(gestureState.value)
            gestureState.value = gestureState.value.clearStroke()
        },
        onDragCancel = {
            gestureState.value = gestureState.value.clearStroke()
        },
    ) { change, _ ->
        change.consume()
        gestureState.value = gestureState.value.extendStroke(change.position, size)
    }
}
