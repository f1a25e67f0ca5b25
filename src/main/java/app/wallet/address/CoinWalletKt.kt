/*
 * Renders the coin wallet in Jetpack Compose: a gradient balance card, generic coin list rows,
 * activity rows with direction icons and signed amounts, and the WalletScreen that ties them to a
 * view model. WalletScreen collects the view model's uiState and activities flows and keeps the
 * filter, highlighted entry and selected activity as local state. It hands that state to
 * WalletListContent, which fills the list, and resets all three whenever the loaded wallet's
 * ownerId changes. Two dialogs sit outside the list, one for the highlighted entry name and one
 * for a tapped activity. activityTypeLabel supplies the titles for both the rows and the activity
 * dialog.
 */
@file:JvmName("CoinWalletKt")

package app.wallet.address

import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.core.model.CoinActivity
import app.solronix.core.model.CoinActivityType
import app.solronix.core.model.Wallet
import app.ui.state.GroupsUiState as UiState
import app.ui.state.GroupsUiState
import androidx.compose.runtime.currentComposer
import app.solronix.ui.ProfileHeader
import app.solronix.ui.ButtonLabelContent
import java.text.DateFormat
import java.util.Date
import theme.WalletGradientStart

/**
 * A tappable rounded row with a 40dp badge square on the left, title and subtitle in the middle,
 * and value and caption aligned to the right. CoinSummaryCard forwards to it with its arguments
 * reordered, so the two signatures must stay matched position by position.
 */
@Composable
fun CoinListItem(
    badge: String,
    title: String,
    subtitle: String,
    value: String,
    caption: String,
    onClick: () -> Unit,
) {
    // Passing onClick to Surface makes the whole card one click target, and the rounded shape
    // bounds its ripple.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.secondaryContainer),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    badge,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Both text columns take weight 1f, so they split the width left after the badge and
            // spacing equally, whatever the text lengths.
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.SemiBold)
                Text(
                    subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                Text(value, style = MaterialTheme.typography.titleSmall)
                Text(
                    caption,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/** The coin card under the name its callers give it (WalletSectionContent, BalanceSummaryItem): [symbol] in the badge, [badge] under the amount. */
@Composable
fun CoinSummaryCard(symbol: String, title: String, subtitle: String, amount: String, badge: String, onClick: () -> Unit) =
    CoinListItem(symbol, title, subtitle, amount, badge, onClick)

/** The coin activity filter, one of CoinActivityScreen's chip labels (All, Sent, Received). */
typealias WalletTransactionFilter = String

/**
 * Shows wallet.balance, a caption and a short wallet code over a two-stop linear gradient. The
 * card reads only balance and id from the Wallet.
 */
@Composable
fun CoinBalanceCard(wallet: Wallet) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(Brush.linearGradient(listOf(WalletGradientStart, Color(0xFF07594B))))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "GaGa Coins",
                color = Color.White.copy(alpha = 0.85f),
                style = MaterialTheme.typography.labelLarge,
            )
            Icon(Icons.Filled.AccountBalanceWallet, contentDescription = null, tint = Color.White)
        }
        // "%,d" groups digits with the default locale's separator, for example 1234567 becomes
        // 1,234,567 in an English locale. It accepts only integral values, and a floating-point
        // balance would throw IllegalFormatConversionException.
        Text(
            "%,d".format(wallet.balance),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.displaySmall,
        )
        Text(
            "In-app balance",
            color = Color.White.copy(alpha = 0.85f),
            style = MaterialTheme.typography.bodySmall,
        )
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 4.dp),
            color = Color.White.copy(alpha = 0.2f),
        )
        // Short wallet code: first six characters of the id without dashes.
        val code = wallet.id.replace("-", "").take(6).uppercase()
        // For an id "ab12-cd34-ef56" the code is "AB12CD", which gives "GC-AB12CD · Coin wallet".
        // An id with fewer than six non-dash characters just gives a shorter code.
        Text(
            "GC-$code \u00b7 Coin wallet",
            color = Color.White,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Sorts entry.type into outgoing (SENT, SPEND) or incoming (RECEIVED, TOPUP, REWARD, REFUND). Any
 * other type is neither and gets a swap icon and no sign. WalletScreen's filter repeats these two
 * sets, so a change here must be made there too, or chips and signs will disagree.
 */
@Composable
fun CoinActivityRow(entry: CoinActivity, onClick: () -> Unit) {
    val isOutgoing = listOf(CoinActivityType.SENT, CoinActivityType.SPEND).contains(entry.type)
    val isIncoming = listOf(
        CoinActivityType.RECEIVED,
        CoinActivityType.TOPUP,
        CoinActivityType.REWARD,
        CoinActivityType.REFUND,
    ).contains(entry.type)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val icon = when {
            isOutgoing -> Icons.Filled.ArrowUpward
            isIncoming -> Icons.Filled.ArrowDownward
            else -> Icons.Filled.SwapHoriz
        }
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Column(Modifier.weight(1f)) {
            Text(activityTypeLabel(entry), fontWeight = FontWeight.Medium)
            val createdAt = entry.createdAt
            // createdAt is read as epoch milliseconds. Zero or negative values show the fallback
            // text instead of a 1970 date. The formatted text uses the default locale and time
            // zone in SHORT style.
            val dateText = if (createdAt > 0L) {
                DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(createdAt))
            } else {
                "Date unavailable"
            }
            Text(
                dateText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Uses U+2212 MINUS SIGN rather than a hyphen, so a SENT amount of 50 shows "−50", a
        // REFUND of 50 shows "+50" and an unclassified type shows "50". The amount itself is
        // printed unchanged.
        val sign = if (isOutgoing) "\u2212" else if (isIncoming) "+" else ""
        Text("$sign${entry.amount}", fontWeight = FontWeight.SemiBold)
    }
}

/** WalletScreen as its restart lambda (WalletActionContent) calls it, the composer handed in. */
fun WalletScreen(onSendCoins: () -> Unit, onBack: () -> Unit, onAction: () -> Unit, viewModel: WalletViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.solronix.friends.composeIn(composer) { WalletScreen(onSendCoins, onBack, onAction, viewModel) }

/**
 * The wallet screen with a refresh action, a filtered activity list and two dialogs. Its view
 * model comes from Hilt unless a caller passes one in.
 */
@Composable
fun WalletScreen(
    onSendCoins: () -> Unit,
    onBack: () -> Unit,
    onAction: () -> Unit,
    viewModel: WalletViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and shows
    // the latest values again on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val activities by viewModel.activities.collectAsStateWithLifecycle()
    // The filter compares exact strings. "All" keeps everything, "Sent" keeps outgoing types, and
    // any other label, "Received" included, keeps incoming types.
    val filterState = remember { mutableStateOf("All") }
    var filter by filterState
    // The state holders themselves are kept, not only their delegated values, because
    // WalletListContent and ButtonLabelContent receive them and may write to them.
    val highlightedEntryState = remember { mutableStateOf<String?>(null) }
    var highlightedEntry by highlightedEntryState
    val selectedActivityState = remember { mutableStateOf<CoinActivity?>(null) }
    var selectedActivity by selectedActivityState
    // Keyed on uiState, so the message is rebuilt each time a new state arrives. Writes made to it
    // by WalletListContent last only until the next uiState change.
    val errorMessage = remember(uiState) {
        mutableStateOf(
            when (uiState) {
                GroupsUiState.Offline -> "You're offline"
                is GroupsUiState.Error -> "Couldn't load the wallet"
                else -> null
            },
        )
    }
    val clipboard = LocalClipboardManager.current

    // Null whenever uiState is not Success, so going from Success to Error or Offline also changes
    // the key and clears the selection. The effect also runs once on first composition.
    val walletKey = (uiState as? UiState.Success<WalletUiState>)?.data?.wallet?.ownerId

    // Local selection is reset whenever another wallet is loaded.
    LaunchedEffect(walletKey) {
        filter = "All"
        highlightedEntry = null
        selectedActivity = null
    }

    ProfileHeader(
        title = "Wallet",
        subtitle = "Your global wallet",
        onBack = onBack,
        showBackButton = true,
        actions = {
            IconButton(onClick = { viewModel.refresh() }) {
                Icon(Icons.Filled.Refresh, contentDescription = null)
            }
        },
    ) { padding ->
        val wallet = (uiState as? UiState.Success<WalletUiState>)?.data?.wallet
        // WalletUiState(wallet) receives a null wallet outside Success, and WalletListContent
        // decides from that what to show.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The balance card appears only in the Success state; a failed load shows the list's error row.
            // The chips filter by direction, as CoinActivityRow signs the amounts. "All" keeps every entry.
            val outgoing = listOf(CoinActivityType.SENT, CoinActivityType.SPEND)
            val incoming = listOf(CoinActivityType.RECEIVED, CoinActivityType.TOPUP, CoinActivityType.REWARD, CoinActivityType.REFUND)
            // For filter "Sent", SENT and SPEND survive; for "Received", the four incoming types
            // survive. Types in neither list appear only under "All". The filter runs again on
            // every recomposition of this scope.
            WalletListContent(
                activities.filter { filter == "All" || (if (filter == "Sent") outgoing else incoming).contains(it.type) },
                WalletUiState(wallet), onAction, onSendCoins, highlightedEntryState, errorMessage, filterState, selectedActivityState,
            )
        }
    }

    // A coin card, Receive or View availability names the note shown (WalletDescriptionContent); Receive's
    // note also copies the account ID (ReceiveCoinsButtonContent).
    highlightedEntry?.let { selected ->
        val walletUi = WalletUi((uiState as? UiState.Success<WalletUiState>)?.data?.wallet)
        // Keyed on the selected name, so switching notes clears an earlier "copied" message. A
        // non-empty value is shown under the description as confirmation.
        val copied = remember(selected) { mutableStateOf("") }
        // Tapping outside sets highlightedEntry to null. The confirm content gets the state holder
        // itself, so it can close the dialog too.
        AlertDialog(
            onDismissRequest = { highlightedEntry = null },
            confirmButton = ButtonLabelContent(highlightedEntryState, 2) as @Composable () -> Unit,
            dismissButton = { ReceiveCoinsButtonContent(selected, clipboard, walletUi, copied).invoke(currentComposer, 0) },
            title = ButtonLabelContent(selected, 0) as @Composable () -> Unit,
            text = {
                Column {
                    WalletDescriptionContent(selected, walletUi).invoke(currentComposer, 0)
                    if (copied.value.isNotEmpty()) Text(copied.value)
                }
            },
        )
    }

    // Close and outside taps clear selectedActivity. Copy puts activity.id on the clipboard and
    // leaves the dialog open.
    selectedActivity?.let { activity ->
        AlertDialog(
            onDismissRequest = { selectedActivity = null },
            confirmButton = {
                TextButton(onClick = { selectedActivity = null }) { Text("Close") }
            },
            dismissButton = {
                TextButton(onClick = { clipboard.setText(AnnotatedString(activity.id)) }) { Text("Copy") }
            },
            title = { Text(activityTypeLabel(activity)) },
            text = { Text(activity.amount.toString()) },
        )
    }
}

/**
 * Chooses the label by the enum's ordinal, its position in the CoinActivityType declaration, not
 * by name. Reordering or inserting entries therefore relabels activities without any compile
 * error, and an ordinal past 7 throws NoWhenBranchMatchedException.
 */
fun activityTypeLabel(activity: CoinActivity): String =
    when (activity.type.ordinal) {
        0 -> "Received coins"
        1 -> "Sent coins"
        2 -> "Coin top-up"
        3 -> "Reward"
        4 -> "Coin purchase"
        5 -> "Conversion"
        6 -> "Adjustment"
        7 -> "Refund"
        else -> throw NoWhenBranchMatchedException()
    }
