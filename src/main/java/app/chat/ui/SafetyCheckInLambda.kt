/*
 * Serves as the callback for two unrelated screens, selected by a kind set in the constructor.
 * Kind 0 takes a slider's new range and, if it spans at least one unit, stores it, first passing
 * any pending file to discardVideo. Kind 1 builds a lazy list from the current SafetyUiState, in a
 * fixed order. That order is: status rows, the overview, settings, one pending check-in or a
 * placeholder, the recent check-ins, a contacts header, then the contacts or an empty notice. The
 * two private helpers wrap each item body in a keyed composable lambda for that list.
 */
package app.chat.ui

import android.net.Uri
import android.widget.VideoView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import composeshim.composableLambdaInstance
import app.chat.presentation.ChatItemContent
import app.common.KeySelectorLambda
import app.solronix.core.model.SafetyCheckIn
import app.solronix.core.model.SafetyContact
import app.solronix.ui2.CardItem
import app.solronix.ui2.ChatMediaSettings
import app.solronix.ui2.ContactItemRow as ContactItemLambda
import app.solronix.ui2.EmptyLambda
import app.solronix.ui2.IndexedItemLambda
import app.solronix.ui2.ItemActionHandler
import app.solronix.ui2.NetworkSettings
import app.settings.NoOpLambda
import app.solronix.ui2.instance
import app.solronix.ui2.IndexedKeyLambda
import app.solronix.ui2.SafeViewModel
import app.solronix.ui2.SafetyCheckInItem
import app.solronix.ui2.SafetyContactsItem as SafetyContactsContent
import app.solronix.ui2.SafetyScreens
import app.solronix.ui2.SafetyUiState
import app.solronix.ui2.SyncSettingsItem as SyncSettingsContent
import app.solronix.ui2.checkInTimeFormatter
import providers.CheckInStatus
import lambdas.SafetyJsonLambda
import java.io.File

/**
 * The field names fit kind 1 only. In kind 0, `$handler` holds the VideoView and `$stateHolder`
 * holds the list of video URIs.
 */
class SafetyCheckInLambda private constructor(
    private val `$kind`: Int,
    private val `$pendingState`: MutableState<Any?>,
    private val `$handler`: Any?,
    private val `$stateHolder`: Any?,
    private val `$attachmentState`: MutableState<Any?>,
    private val `$rangeState`: MutableState<Any?>
) : Function1<Any, Any> {

    constructor(
        pendingState: MutableState<Any?>,
        videoView: VideoView,
        videoUris: List<*>,
        attachmentState: MutableState<Any?>,
        rangeState: MutableState<Any?>
    ) : this(0, pendingState, videoView, videoUris, attachmentState, rangeState)

    constructor(
        pendingState: MutableState<Any?>,
        viewModel: SafeViewModel,
        attachmentState: MutableState<Any?>,
        rangeState: MutableState<Any?>,
        stateHolder: MutableState<Any?>
    ) : this(1, pendingState, viewModel, stateHolder, attachmentState, rangeState)

    override fun invoke(p0: Any): Any {
        when (`$kind`) {
            0 -> {
                val range = p0 as ClosedFloatingPointRange<Float>
                val delta = range.endInclusive - range.start
                // The span is end minus start, so 2.5..4.0 (span 1.5) is accepted, while 3.0..3.5
                // (span 0.5) is dropped and leaves the stored range unchanged.
                if (delta >= 1f) {
                    // The discard step runs only when a file is pending, but the range is stored
                    // either way once the span check passes.
                    val currentFile = `$pendingState`.value as File?
                    if (currentFile != null) {
                        discardVideo(
                            file = `$pendingState`,
                            videoView = `$handler` as VideoView,
                            videoUri = `$stateHolder` as List<Uri>,
                            attachedFile = `$attachmentState`
                        )
                    }
                    `$rangeState`.value = range
                }
            }
            else -> {
                // In this kind the argument is the LazyListScope, and `$pendingState` must hold a
                // SafetyUiState, or the casts below fail.
                val scope = p0 as LazyListScope
                val dateTimeFormatter = checkInTimeFormatter
                val checkInData = `$pendingState`.value as SafetyUiState
                // Items appear in the order they are added here, so moving a block moves it on
                // screen.
                if (checkInData.isLoading) {
                    scope.item(content = SafetyScreens.dividerItem)
                }
                checkInData.errorMessage?.let { error ->
                    scope.item(content = trackedItem(-2102933194, SyncSettingsContent(0, error, `$handler` as SafeViewModel)))
                }
                checkInData.infoMessage?.let { token ->
                    scope.item(content = trackedItem(1812139885, CardItem(token, `$handler` as SafeViewModel)))
                }
                scope.item(content = SafetyScreens.safetyOverviewItem)
                scope.item(content = trackedItem(88122509, NetworkSettings(`$pendingState`, `$attachmentState`)))
                // Only the first pending check-in gets this card. Any further pending ones are
                // dropped from the recent list below as well, so they are not shown at all.
                val pendingFilteredList: SafetyCheckIn? =
                    checkInData.checkIns.firstOrNull { it.status == CheckInStatus.PENDING }
                val recentMessagesList = checkInData.checkIns.filter { it.status != CheckInStatus.PENDING }
                if (pendingFilteredList != null) {
                    scope.item(
                        content = trackedItem(
                            -1178593752,
                            ChatMediaSettings(pendingFilteredList, `$handler` as SafeViewModel, `$pendingState`, 0)
                        )
                    )
                } else {
                    // When no check-in is pending, this item is shown in the pending card's place.
                    scope.item(content = trackedItem(-753531343, ChatItemContent(1, `$rangeState`, `$pendingState`)))
                }
                // The recent section, with its header, is added only when at least one non-pending
                // check-in exists.
                if (recentMessagesList.isNotEmpty()) {
                    scope.item(content = SafetyScreens.recentContactsItem)
                    val messageCount = recentMessagesList.size
                    // Each row gets a key from the check-in list, so Compose can track rows across
                    // reorders instead of matching them by position.
                    val keySelector = IndexedKeyLambda(SafetyJsonLambda(1), recentMessagesList, 2)
                    val contentType = ItemActionHandler(0, EmptyLambda.instance, recentMessagesList)
                    val messageContent = trackedItems(-632812321, SafetyCheckInItem(recentMessagesList))
                    scope.items(count = messageCount, key = keySelector, contentType = contentType, itemContent = messageContent)
                }
                scope.item(
                    content = trackedItem(
                        1354193294,
                        SafetyContactsContent(`$stateHolder` as MutableState<Any?>, `$pendingState`)
                    )
                )
                // Contacts come from the same state snapshot as the check-ins, so both sections
                // reflect one read of the state.
                val contactsList: List<SafetyContact> = checkInData.contacts
                if (contactsList.isEmpty()) {
                    scope.item(content = SafetyScreens.noContactsItem)
                } else {
                    val listKeySelector = KeySelectorLambda(1)
                    val listItemCount = contactsList.size
                    val listKeySelectorLambda = IndexedKeyLambda(listKeySelector, contactsList, 1)
                    val listContentType = IndexedItemLambda(NoOpLambda.instance, contactsList, 0)
                    val listItemContent = trackedItems(
                        -632812321,
                        ContactItemLambda(contactsList, `$handler` as SafeViewModel, `$pendingState`, 0)
                    )
                    scope.items(
                        count = listItemCount,
                        key = listKeySelectorLambda,
                        contentType = listContentType,
                        itemContent = listItemContent
                    )
                }
            }
        }
        // Both kinds only act through side effects, so the result is always Unit.
        return Unit
    }
}

// Wraps a composable body object in a tracked composable lambda with the given group key.
@Suppress("UNCHECKED_CAST")
private fun trackedItem(key: Int, block: Any): @Composable LazyItemScope.() -> Unit =
    composableLambdaInstance(key, true, block) as @Composable LazyItemScope.() -> Unit

// Same as trackedItem, for bodies that also receive the item index.
@Suppress("UNCHECKED_CAST")
private fun trackedItems(key: Int, block: Any): @Composable LazyItemScope.(Int) -> Unit =
    composableLambdaInstance(key, true, block) as @Composable LazyItemScope.(Int) -> Unit
