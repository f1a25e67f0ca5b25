/*
 * Keeps fixed button and heading labels as composable lambdas in a companion object, so each
 * lambda is created once and shared by every caller.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class EditorComposables {
	companion object {
		/**
		 * Labels with a RowScope receiver fit Material button content slots, which supply that
		 * receiver. textOnVideoLabel and addCaptionLabel take no receiver, so they fit slots that
		 * provide none.
		 */
		val undoLabel: (@Composable RowScope.() -> Unit) = { Text("Undo") }
		val redoLabel: (@Composable RowScope.() -> Unit) = { Text("Redo") }
		val restoreOriginalLabel: (@Composable RowScope.() -> Unit) = { Text("Restore original") }
		val textOnVideoLabel: (@Composable () -> Unit) = { Text("Text on video") }
		val addCaptionLabel: (@Composable () -> Unit) = { Text("Add a caption") }
		val applyTextLabel: (@Composable RowScope.() -> Unit) = { Text("Apply text") }
		val stopLabel: (@Composable RowScope.() -> Unit) = { Text("Stop") }
		val exportPreviewLabel: (@Composable RowScope.() -> Unit) = { Text("Export & preview") }
		val cancelLabel: (@Composable RowScope.() -> Unit) = { Text("Cancel") }
	}
}
