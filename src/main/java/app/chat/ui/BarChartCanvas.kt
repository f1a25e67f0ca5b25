/*
 * Draws a fixed strip of 40 rounded vertical bars on a Compose canvas, as a function object handed
 * to a draw call. Values fill bars from the right, and slots without a value are drawn in the
 * inactive color at minimum height.
 */
package app.chat.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import runtime2.CollectionUtils

class BarChartCanvas(
    private val values: List<Float>,
    private val activeColor: Long,
    private val inactiveColor: Long,
) : Function1<DrawScope, Unit> {
    public operator override fun invoke(scope: DrawScope) {
        val barSpacing = with(scope) { 3.dp.toPx() }
        // Forty bars share 39 gaps, so a 400 px width with 6 px spacing gives (400 − 234) / 40 =
        // 4.15 px per bar, clamped to at least 1 px.
        var barWidth = (scope.size.width - barSpacing * 39) / 40
        if (barWidth < 1f) barWidth = 1f
        // Lists longer than 40 go through CollectionUtils.limit with a cap of 40.
        val sampledValues = if (values.size > 40) {
            CollectionUtils.limit(40, values)
        } else {
            values
        }
        // Bars without a value come first, so the values fill the right end of the chart.
        val leadingEmptyBars = 40 - sampledValues.size

        for (index in 0 until 40) {
            val valueIndex = index - leadingEmptyBars
            val magnitude = if (valueIndex >= 0 && valueIndex < sampledValues.size) {
                sampledValues[valueIndex].coerceIn(0f, 1f)
            } else {
                0f
            }
            var barHeight = scope.size.height * magnitude
            // Zero or missing values still show as a stub half the bar width tall.
            val minimumHeight = barWidth * 0.5f
            if (barHeight < minimumHeight) barHeight = minimumHeight
            val left = index * (barWidth + barSpacing)
            // Bars are centred vertically, so they grow up and down from the middle.
            val top = (scope.size.height - barHeight) / 2f
            scope.drawRoundRect(
                color = Color((if (valueIndex >= 0 && valueIndex < sampledValues.size) activeColor else inactiveColor).toULong()),
                topLeft = Offset(left, top),
                size = Size(barWidth, barHeight),
                cornerRadius = CornerRadius(barWidth / 2f, barWidth / 2f),
            )
        }
    }
}
