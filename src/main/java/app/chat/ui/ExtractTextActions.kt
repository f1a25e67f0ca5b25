/*
 * Holds fixed English composable slot content for an image-text extraction screen: action button
 * labels, Latin and Chinese script options, and a confirmation prompt with a disclaimer for
 * translation. Lambdas with a RowScope receiver fit Material 3 button content slots. The plain
 * ones fit label or text slots. Each lambda is built once with the object and shared by every
 * caller.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ExtractTextActions {

    val closeButton: @Composable RowScope.() -> Unit = { Text("Close") }
    val extractImageTextLabel: @Composable () -> Unit = { Text("Extract image text") }
    val latinOption: @Composable () -> Unit = { Text("Latin") }
    val chineseOption: @Composable () -> Unit = { Text("Chinese") }
    val copyTextButton: @Composable RowScope.() -> Unit = { Text("Copy text") }
    val translateTextButton: @Composable RowScope.() -> Unit = { Text("Translate text") }
    val searchTextButton: @Composable RowScope.() -> Unit = { Text("Search text") }

    val translateButton: @Composable RowScope.() -> Unit = { Text("Translate") }
    val cancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

    val translateExtractedTextPrompt: @Composable () -> Unit = { Text("Translate extracted text?") }
    /**
     * This wording says only the extracted text leaves the device, so keep it in line with what
     * the translation request sends.
     */
    val translationDisclaimerText: @Composable () -> Unit = { Text("The extracted text will be sent to the configured translation service. The image stays on this device.") }
}
