/*
 * Holds the app's spacing, icon, avatar, bar and corner sizes in dp in one object, with many alias
 * getters over a few base values. The seven spacing steps run 2, 4, 8, 12, 16, 24 and 32 dp, and
 * every spacing alias is a getter over one of them, so changing a base moves all its aliases
 * together. The sizes from divider on are separate bases, which dividerThickness, iconSize,
 * smallIconSize and swatchSize alias. LocalDimens hands this same object to composition, so Dimens
 * and LocalDimens.current give the same values unless a provider supplies another.
 */
package app.ui.window

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The app's sizes; the spellings of one size read one value. Java reads the @JvmStatic ones as float methods; get_ names keep capitalised twins apart.
object Dimens {
    val spacingXxs = 2.dp
    val spacingXs = 4.dp
    val spacingSm = 8.dp
    val spacingMd = 12.dp
    val spacingLg = 16.dp
    val spacingXl = 24.dp
    val spacingXxl = 32.dp

    val spaceXxs: Dp get() = spacingXxs
    val spaceXs: Dp get() = spacingXs
    val SpaceExtraSmall: Dp get() = spacingXs
    val spacing4: Dp get() = spacingXs
    val xs: Dp get() = spacingXs
    val extraSmall: Dp get() = spacingXs
    val gap: Dp get() = spacingXs
    val iconGap: Dp get() = spacingXs
    val textSpacing: Dp get() = spacingXs
    val quoteSpacing: Dp get() = spacingXs
    val indicatorSpacing: Dp get() = spacingXs
    val labelPaddingVertical: Dp get() = spacingXs
    val labelVerticalPadding: Dp get() = spacingXs

    val spaceSm: Dp get() = spacingSm
    val spacingSmall: Dp get() = spacingSm
    val spaceSmall: Dp get() = spacingSm
    /**
     * spaceSmall already compiles to getSpaceSmall, which SpaceSmall's default getter would also
     * be, so this twin's getter is get_SpaceSmall; Small, ItemSpacing, Medium, SpaceLarge and
     * Large clash with small, itemSpacing, medium, spaceLarge and large the same way.
     */
    val SpaceSmall: Dp @JvmName("get_SpaceSmall") get() = spacingSm
    val Small: Dp @JvmName("get_Small") get() = spacingSm
    val small: Dp get() = spacingSm
    val sm: Dp get() = spacingSm
    val spacing8: Dp get() = spacingSm
    val d: Dp get() = spacingSm
    val smallSpacing: Dp get() = spacingSm
    val compactSpacing: Dp get() = spacingSm
    /**
     * Java reads Dimens.spacing() as 8 without an instance; verticalPadding gives 8 the same way,
     * horizontalPadding and PADDING give 16, and iconSize gives 24.
     */
    val spacing: Dp @JvmStatic @JvmName("spacing") get() = spacingSm
    val paddingSmall: Dp get() = spacingSm
    val itemSpacing: Dp get() = spacingSm
    val ItemSpacing: Dp @JvmName("get_ItemSpacing") get() = spacingSm
    val itemGap: Dp get() = spacingSm
    val iconSpacing: Dp get() = spacingSm
    val checkboxSpacing: Dp get() = spacingSm
    val verticalPadding: Dp @JvmStatic @JvmName("verticalPadding") get() = spacingSm
    val paddingVertical: Dp get() = spacingSm
    val vertical: Dp get() = spacingSm
    val itemVerticalPadding: Dp get() = spacingSm
    val rowVerticalPadding: Dp get() = spacingSm
    val labelPadding: Dp get() = spacingSm
    val labelHorizontalPadding: Dp get() = spacingSm
    val labelRowPadding: Dp get() = spacingSm
    val actionSpacing: Dp get() = spacingSm
    val avatarSpacing: Dp get() = spacingSm
    val buttonPadding: Dp get() = spacingSm
    val composerButtonGap: Dp get() = spacingSm
    val composerInputGap: Dp get() = spacingSm
    val rowItemSpacing: Dp get() = spacingSm
    val headerSpacing: Dp get() = spacingSm
    val footerSpacing: Dp get() = spacingSm
    val progressIndicatorPadding: Dp get() = spacingSm

    val spaceMd: Dp get() = spacingMd
    val spacingMedium: Dp get() = spacingMd
    val spaceMedium: Dp get() = spacingMd
    val Medium: Dp @JvmName("get_Medium") get() = spacingMd
    val medium: Dp get() = spacingMd
    val md: Dp get() = spacingMd
    val e: Dp get() = spacingMd
    val horizontal: Dp get() = spacingMd
    val listItemPadding: Dp get() = spacingMd

    val spaceLg: Dp get() = spacingLg
    val spacingLarge: Dp get() = spacingLg
    val spaceLarge: Dp get() = spacingLg
    val SpaceLarge: Dp @JvmName("get_SpaceLarge") get() = spacingLg
    val Large: Dp @JvmName("get_Large") get() = spacingLg
    val large: Dp get() = spacingLg
    val lg: Dp get() = spacingLg
    val spacing16: Dp get() = spacingLg
    val paddingLarge: Dp get() = spacingLg
    val contentPadding: Dp get() = spacingLg
    val screenPadding: Dp get() = spacingLg
    val horizontalPadding: Dp @JvmStatic @JvmName("horizontalPadding") get() = spacingLg
    val PADDING: Dp @JvmStatic @JvmName("PADDING") get() = spacingLg
    val screenHorizontalPadding: Dp get() = spacingLg
    val paddingHorizontal: Dp get() = spacingLg
    val sheetHorizontalPadding: Dp get() = spacingLg
    val rowHorizontalPadding: Dp get() = spacingLg
    val cardPadding: Dp get() = spacingLg
    /**
     * VerticalMargin reads 16 dp while verticalPadding reads 8 dp, so the two similar names are
     * not one value.
     */
    val VerticalMargin: Dp get() = spacingLg
    val bottomSpacing: Dp get() = spacingLg

    val spaceXl: Dp get() = spacingXl
    val spacingExtraLarge: Dp get() = spacingXl
    val spaceExtraLarge: Dp get() = spacingXl
    val ExtraLarge: Dp get() = spacingXl
    val xl: Dp get() = spacingXl
    val spacing24: Dp get() = spacingXl
    val top: Dp get() = spacingXl
    val sectionSpacing: Dp get() = spacingXl

    val spaceXxl: Dp get() = spacingXxl
    val screenBottomPadding: Dp get() = spacingXxl
    val bottomPadding: Dp get() = spacingXxl
    val contentBottomPadding: Dp get() = spacingXxl
    val bottomContentPadding: Dp get() = spacingXxl
    val listBottomPadding: Dp get() = spacingXxl

    /**
     * Space32 equals spacingXxl in value but is its own val, so changing either leaves the other
     * as it is.
     */
    val divider = 1.dp
    val dividerThickness: Dp get() = divider
    val iconMd = 24.dp
    val iconSize: Dp @JvmStatic @JvmName("iconSize") get() = iconMd
    val iconSm = 16.dp
    val smallIconSize: Dp get() = iconSm
    val avatarSize = 40.dp
    val swatchSize: Dp get() = avatarSize
    val avatarLarge = 72.dp
    val editableAvatarSize = 96.dp
    val topBarHeight = 56.dp
    val cornerRadius = 12.dp
    val cornerSmall = 8.dp
    val Space17 = 17.dp
    val Space32 = 32.dp
    val Space78 = 78.dp
}

/**
 * A static composition local: a provider that changes its value recomposes the whole provided
 * subtree rather than only its readers, and with no provider current is the Dimens object itself.
 */
val LocalDimens = staticCompositionLocalOf { Dimens }
