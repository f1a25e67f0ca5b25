/*
 * Builds the lazy home list by emitting items in a fixed order: an optional header text field, the
 * tools header, a spacer on compact layouts, an error section, an empty-state item, one item per
 * circles group, three feature-gated sections and a closing saved-messages entry. Every item's
 * data comes from the constructor, so fresh data needs a new instance.
 */
package app.solronix.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.settings.SettingsSectionContent2

class HomeListContent(
    private val isCompact: Boolean,
    private val agenda: DailyUiState,
    private val records: ArrayList<HomeListItem>,
    private val circles: ArrayList<List<HomeListItem>>,
    private val featureEnabled: (String) -> Boolean,
    private val showBanner: MutableState<Boolean>,
    private val bannerMessage: MutableState<String>,
    private val onActionClick: () -> Unit,
    private val spanCount: Int,
    private val onItemClick: (String) -> Unit,
    private val circleCount: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val onItemClick = onItemClick
        val spanCount = spanCount
        val showBanner = showBanner
        val bannerMessage = bannerMessage
        val agenda = agenda
        val onActionClick = onActionClick
        val circleCount = circleCount
        val isCompact = isCompact
        if (TodayScreen.isSearchActive(showBanner)) {
            scope.item {
                HeaderTextItem(bannerMessage)(this)
            }
        }
        scope.item(content = ListScreenLambdas.ToolsHeader)
        if (isCompact) {
            scope.item(content = ListScreenLambdas.spacerLambda)
        }
        // The error section appears only when agenda.error is non-null, and gets that error
        // together with onActionClick.
        agenda.error?.let { err ->
            scope.item {
                SettingsSectionContent2(2, err, onActionClick)(this)
            }
        }
        // records drives only this empty-state item; the grouped rows themselves come from
        // circles.
        if (records.isEmpty()) {
            scope.item(content = ListScreenLambdas.NoMatchingTools)
        }
        // One lazy item per entry of circles; each gets the whole list plus its index, e.g. three
        // groups give indices 0 to 2.
        scope.items(circles.size) { index ->
            ListItemsContent(circles, spanCount, onItemClick, agenda, isCompact)(this, index)
        }
        if (featureEnabled("My Circles")) {
            scope.item {
                CirclesSection(circleCount, onItemClick, isCompact)(this)
            }
        }
        if (featureEnabled("Money & shared plans")) {
            scope.item {
                MoneyPlansItem(onItemClick, agenda, isCompact)(this)
            }
        }
        if (featureEnabled("China Direct")) {
            scope.item {
                ChinaDirectItem(onItemClick)(this)
            }
        }
        scope.item(content = ListScreenLambdas.savedMessagesButton)
    }
}
