/*
 * Builds a simple popup menu in Compose. MenuPopup opens a focusable Popup placed by the given
 * position provider and fills it through MenuColumn. ThemedMenuPopup resolves the colours from the
 * platform PopupMenu styles once per context and configuration, then delegates to MenuPopup.
 * Sizes, typography and alignment all come from MenuSpec, so the column and its items share one
 * set of measurements.
 */
package app.ui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * Being focusable lets the popup take key input, so a back press reaches onDismissRequest.
 */
val DefaultPopupProperties: PopupProperties = PopupProperties(focusable = true)

/** Fallback palette: white background, black text, 38% black when disabled. */
val DefaultMenuColors: MenuColors = MenuColors(
    Color.White,
    Color.Black,
    Color.Black,
    Color.Black.copy(alpha = 0.38f),
    Color.Black.copy(alpha = 0.38f),
)

/** Scrollable, shadowed column that holds the menu items. */
@Composable
fun MenuColumn(colors: MenuColors, content: @Composable ColumnScope.() -> Unit) {
    // IntrinsicSize.Max sizes the column to its widest child, so rows that fill the width all
    // share that width. The padding sits outside the scroll container, so it stays in place while
    // the items scroll.
    Column(
        modifier = Modifier
            .shadow(MenuSpec.shadowElevation, RoundedCornerShape(MenuSpec.cornerRadius))
            .background(colors.backgroundColor, RectangleShape)
            .width(IntrinsicSize.Max)
            .padding(vertical = MenuSpec.verticalPadding)
            .verticalScroll(rememberScrollState()),
    ) {
        content()
    }
}

/** One single-line menu entry; clicks only go through while [enabled]. */
@Composable
fun MenuItem(
    label: String,
    enabled: Boolean,
    colors: MenuColors,
    onClick: () -> Unit,
) {
    // Rebuilt only when enabled or onClick changes. The enabled check repeats the clickable flag
    // as a second guard.
    val click = remember(enabled, onClick) { { if (enabled) onClick() } }
    Row(
        modifier = Modifier
            .clickable(enabled = enabled, onClickLabel = label, onClick = click)
            .fillMaxWidth()
            .sizeIn(
                minWidth = MenuSpec.minWidth,
                minHeight = MenuSpec.itemHeight,
                maxWidth = MenuSpec.maxWidth,
                maxHeight = MenuSpec.itemHeight,
            )
            .padding(horizontal = MenuSpec.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(MenuSpec.horizontalPadding),
        verticalAlignment = MenuSpec.verticalAlignment,
    ) {
        BasicText(
            text = label,
            modifier = Modifier.weight(1f, fill = true),
            style = TextStyle(
                color = if (enabled) colors.textColor else colors.disabledTextColor,
                fontSize = MenuSpec.fontSize,
                fontWeight = MenuSpec.fontWeight,
                letterSpacing = MenuSpec.letterSpacing,
                textAlign = MenuSpec.textAlign,
                lineHeight = MenuSpec.lineHeight,
            ),
            maxLines = 1,
        )
    }
}

/**
 * Shows content in a popup placed by positionProvider. onDismiss runs when the popup asks to
 * close, such as on a back press or a tap outside.
 */
@Composable
fun MenuPopup(
    positionProvider: MenuPositionProvider,
    onDismiss: () -> Unit,
    colors: MenuColors,
    content: @Composable ColumnScope.() -> Unit,
) {
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismiss,
        properties = DefaultPopupProperties,
    ) {
        MenuColumn(colors) { content() }
    }
}

/** Menu popup whose colours come from the platform popup-menu theme, falling back to [DefaultMenuColors]. */
@Composable
fun ThemedMenuPopup(
    positionProvider: MenuPositionProvider,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // The theme lookups rerun only when the context or configuration changes, such as on a switch
    // to dark mode.
    val colors = remember(context, configuration) {
        val defaults = DefaultMenuColors
        val defaultBackground = defaults.backgroundColor
        val backgroundAttrs = context.obtainStyledAttributes(
            android.R.style.Widget_PopupMenu,
            intArrayOf(android.R.attr.colorBackground),
        )
        val defaultBackgroundArgb = defaultBackground.toArgb()
        // Falls back to the default white when the style has no colorBackground.
        val backgroundArgb = backgroundAttrs.getColor(0, defaultBackgroundArgb)
        // Each TypedArray is recycled as soon as it has been read, so the platform can reuse it.
        backgroundAttrs.recycle()
        // Keeps the default Color instance when the theme value matches it, for example a theme
        // background of exactly white.
        val background = if (backgroundArgb != defaultBackgroundArgb) Color(backgroundArgb) else defaultBackground
        val textAttrs = context.obtainStyledAttributes(
            android.R.style.TextAppearance_Widget_PopupMenu_Large,
            intArrayOf(android.R.attr.textColorPrimary),
        )
        val textColors = textAttrs.getColorStateList(0)
        textAttrs.recycle()
        val defaultText = defaults.textColor
        val defaultTextArgb = defaultText.toArgb()
        // Reads the list's colour for the enabled state. With no textColorPrimary the list is
        // null, enabledArgb stays null and the default black is used.
        val enabledArgb = textColors?.getColorForState(intArrayOf(android.R.attr.state_enabled), defaultTextArgb)
        val text = if (enabledArgb != null && enabledArgb != defaultTextArgb) Color(enabledArgb) else defaultText
        val defaultDisabled = defaults.disabledTextColor
        val defaultDisabledArgb = defaultDisabled.toArgb()
        // A negated attribute id in a state set means "not in that state", so this reads the
        // disabled colour.
        val disabledArgb = textColors?.getColorForState(intArrayOf(-android.R.attr.state_enabled), defaultDisabledArgb)
        val disabled = if (disabledArgb != null && disabledArgb != defaultDisabledArgb) Color(disabledArgb) else defaultDisabled
        // As in DefaultMenuColors, the second and third colours are the same, and so are the last
        // two.
        MenuColors(background, text, text, disabled, disabled)
    }
    MenuPopup(positionProvider, onDismiss, colors, content)
}
