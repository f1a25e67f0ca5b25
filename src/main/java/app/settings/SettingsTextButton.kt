/*
 * Draws the label of the planned-features button: the hide text while showPlannedFeatures is true,
 * the view text otherwise, read from the State on each recomposition.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.i18n.AppStrings

class SettingsTextButton(
    private val strings: AppStrings,
    private val showPlannedFeatures: State<Boolean>,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(if (showPlannedFeatures.value) strings.hidePlannedFeatures else strings.viewPlannedFeatures)
    }
}
