/*
 * Acts as a function reference with two behaviours chosen by the constructor that ran. The
 * one-argument constructor binds ForwardViewModel.toggleSelection and sets mode 0, while the
 * general constructor sets mode 1 for key handling. In mode 1 each KeyEvent is first tried as
 * typed text, combining a pending dead accent with the next character, and is committed only in an
 * editable field. Otherwise a key-down is mapped to a key command, applied to a PreparedSelection,
 * and the result is pushed through onValueChange. The Boolean returned tells the caller whether
 * the event was consumed.
 */
package app.chat.ui

import android.view.KeyCharacterMap
import android.view.KeyEvent
import app.chat.presentation.ForwardViewModel
import app.keyevent.KeyEventTypes
import app.keyevent.KeyEventWrapper
import app.selection.PreparedSelection
import app.textinput.KeyCommandAction
import app.textinput.TextFieldKeyProcessor
import kotlin.jvm.internal.Ref
import androidx.compose.ui.text.input.CommitTextCommand

/**
 * Bound function reference shared by two callers: toggling a forward target in [ForwardViewModel]
 * (mode 0) and handling hardware key events of a text field (mode 1).
 */
class SelectionKeyHandler : kotlin.jvm.internal.FunctionReferenceImpl, (Any?) -> Any? {
    val mode: Int

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        mode = 1
    }

    constructor(receiver: Any?) :
        super(1, receiver, ForwardViewModel::class.java, "toggleSelection", "toggleSelection(Ljava/lang/String;)V", 0) {
        mode = 0
    }

    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> {
            (receiver as ForwardViewModel).toggleSelection(arg as String)
            Unit
        }

        else -> processKey((arg as KeyEventWrapper).nativeEvent, receiver as TextFieldKeyProcessor)
    }

    /**
     * Returns false when the event types nothing, maps to no command, or would edit a read-only
     * field; otherwise the command's own handled flag decides.
     */
    private fun processKey(event: KeyEvent, processor: TextFieldKeyProcessor): Boolean {
        var handled = true
        var command: CommitTextCommand? = null
        // Only presses that produce a printable character become direct text, while control
        // characters and releases fall through to the command path.
        if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
            val combiner = processor.deadKeyCombiner
            val unicodeChar = event.unicodeChar
            var codePoint: Int?
            if (unicodeChar and KeyCharacterMap.COMBINING_ACCENT != 0) {
                // A dead key: remember the accent and wait for the next character.
                combiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                codePoint = null
            } else {
                val pending = combiner.pendingDeadChar
                if (pending != null) {
                    combiner.pendingDeadChar = null
                    // getDeadChar returns 0 when the accent and character do not combine, and the
                    // plain character is then typed with the accent dropped. For example, a
                    // pending acute accent followed by e commits é.
                    val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                    codePoint = deadChar
                    if (deadChar == 0) {
                        codePoint = null
                    }
                    if (codePoint == null) {
                        codePoint = unicodeChar
                    }
                } else {
                    codePoint = unicodeChar
                }
            }
            if (codePoint != null) {
                val text = StringBuilder().appendCodePoint(codePoint).toString()
                command = CommitTextCommand(text, 1)
            }
        }

        val selectionState = processor.preparedSelectionState
        val editable = processor.editable
        if (command != null) {
            if (editable) {
                processor.applyCommands(listOf(command))
                selectionState.cachedX = null
            } else {
                // Typed text in a read-only field is refused and reported as unhandled.
                handled = false
            }
        } else if (KeyEventTypes.typeOf(event) == 2) { // 2: key down
            val keyCommand = processor.keyMapping.map(event)
            // A mapping result of 0 means no command, and the key is reported unhandled.
            if (keyCommand != 0) {
                // Commands that change the text are only allowed in editable fields.
                val editsText = when (keyCommand) {
                    in 1..17, in 26..43 -> false
                    in 18..25, in 44..48 -> true
                    else -> throw NullPointerException()
                }
                // For example, command 20 in a read-only field is refused and returns false, while
                // command 5 runs in any field.
                if (!editsText || editable) {
                    // The action may clear commandHandled while it runs, and its final value
                    // becomes the result.
                    val commandHandled = Ref.BooleanRef()
                    commandHandled.element = true
                    val action = KeyCommandAction(keyCommand, processor, commandHandled)
                    val layoutResult = processor.state.layoutResult()
                    val value = processor.value
                    val offsetMapping = processor.offsetMapping
                    // The action works on a PreparedSelection built from the current value, offset
                    // mapping and layout. onValueChange fires only when the resulting text or
                    // selection differs from the value.
                    val preparedSelection = PreparedSelection(value, offsetMapping, layoutResult, selectionState)
                    action.invoke(preparedSelection)
                    if (preparedSelection.selection != value.selection || preparedSelection.text != value.text) {
                        val newValue = value.copy(preparedSelection.text, preparedSelection.selection)
                        processor.onValueChange.invoke(newValue)
                    }
                    val undoManager = processor.undoManager
                    if (undoManager != null) {
                        // After any command that ran, the undo manager, if present, is told to
                        // force its next snapshot.
                        undoManager.forceNextSnapshot = true
                    }
                    handled = commandHandled.element
                } else {
                    handled = false
                }
            } else {
                handled = false
            }
        } else {
            handled = false
        }
        return handled
    }
}
