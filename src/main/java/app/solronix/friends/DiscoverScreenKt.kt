/*
 * Builds the add-friends flow in Compose: a two-tab screen, one tab for finding people by search,
 * QR or a shared link and one for answering incoming friend requests, plus a list row for a single
 * user. AddFriendsScreen owns the screen state: it collects DiscoverViewModel's uiState, keeps the
 * selected tab and the picked contact locally, and routes each user action to a view-model method,
 * the contact picker, the clipboard or shareProfile. AddFriendsContent and FriendRequestList only
 * render the state they are given and report actions upward through callbacks. One-off messages
 * from the view model are shown in a snackbar and acknowledged with onMessageShown after display.
 */
package app.solronix.friends

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.solronix.core.model.User
import app.solronix.friends.ActionRow
import app.solronix.ui.ProfileHeader
import app.solronix.ui.IconTitleCard
import app.solronix.ui.drawAvatar
import app.solronix.ui.SettingsListItem
import app.solronix.ui.LoadingPanel
import app.solronix.ui.SearchBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.i18n.AppStrings
import search.normalizedLength
import status.StatusKind
import status.StatusView
import app.ui.window.Dimens as Spacing

@Composable
public fun UserItem(
  user: User,
  outgoingPending: Boolean,
  incomingPending: Boolean,
  isSelf: Boolean,
  onOpenProfile: () -> Unit,
  onAddFriend: () -> Unit,
) {
  SettingsListItem(
    user.displayName,
    subtitle = user.username?.let { "@$it" } ?: user.handle,
    leading = { drawAvatar(user.avatarUrl, user.displayName()) },
    trailing = {
      UserDetails(
        outgoingPending = outgoingPending,
        incomingPending = incomingPending,
        isSelf = isSelf,
        onOpenProfile = onOpenProfile,
      )
    },
    onClick = onAddFriend,
  )
}

/**
 * "Add Friends" screen: a "Find Friends" tab with search and sharing entry points and a
 * "Requests" tab with incoming friend requests. Picking a phone contact to invite opens a
 * dialog offering to share the profile link.
 */
@Composable
public fun AddFriendsScreen(
  strings: AppStrings,
  onBack: () -> Unit,
  onOpenProfile: () -> Unit,
  onScanQr: () -> Unit,
  viewModel: DiscoverViewModel = viewModel(),
) {
  // Kept as a State object as well as delegated below, so shareProfile and the message effect can
  // read the value current at the moment they run rather than the one captured at the last
  // recomposition.
  val uiState = viewModel.uiState.collectAsStateWithLifecycle()
  val state by uiState
  // Index 0 is "Find Friends" and 1 is "Requests"; held with remember, so it returns to 0 whenever
  // this composition is recreated.
  var selectedTab by remember { mutableIntStateOf(0) }
  val context = LocalContext.current
  // Remembered so one host survives recomposition; ProfileHeader displays it, and both the message
  // effect and shareProfile post to it.
  val snackbarHostState = remember { SnackbarHostState() }
  // Coroutines launched here are cancelled when the screen leaves the composition, which also
  // cancels a pending "still loading" snackbar.
  val scope = rememberCoroutineScope()
  // Contact picked for an invite; a non-null value shows the invite dialog.
  val invitedState = remember { mutableStateOf<String?>(null) }
  var invitedContact by invitedState
  // A cancelled pick delivers a null uri, which keeps invitedContact null and the dialog hidden.
  val contactLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickContact()) { uri ->
    invitedContact = uri?.let { contactDisplayName(context, it) }
  }

  // Restarts whenever the message changes. A null message returns at once. showSnackbar suspends
  // until the snackbar is dismissed or times out, so onMessageShown is called only after the
  // message has actually been displayed.
  LaunchedEffect(state.message) {
    val message = uiState.value.message ?: return@LaunchedEffect
    snackbarHostState.showSnackbar(message)
    viewModel.onMessageShown()
  }

  // With three incoming requests the tab reads "Requests (3)"; with none it is just "Requests",
  // with no count.
  val requestsLabel = "Requests" + if (state.incomingRequests.isNotEmpty()) " (${state.incomingRequests.size})" else ""
  val tabs = listOf("Find Friends", requestsLabel)

  ProfileHeader(
    title = "Add Friends",
    onBack = onBack,
    snackbarHostState = snackbarHostState,
  ) { padding ->
    val clipboard = LocalClipboardManager.current
    Column(modifier = Modifier.padding(padding).fillMaxSize()) {
      TabRow(selectedTabIndex = selectedTab) {
        tabs.forEachIndexed { index, title ->
          Tab(selected = selectedTab == index, onClick = { selectedTab = index }, text = { Text(title) })
        }
      }
      // Index 0 renders the finder; any other index, here only 1, renders the request list.
      if (selectedTab == 0) {
        AddFriendsContent(
          state = state,
          onQueryChange = viewModel::onQueryChange,
          onMyQr = onOpenProfile,
          onScanQr = onScanQr,
          onShareProfile = { shareProfile(snackbarHostState, uiState, context, scope) },
          onInviteFriends = { contactLauncher.launch(null) },
          onCopyProfileUrl = { clipboard.setText(AnnotatedString(state.profileUrl)) },
          strings = strings,
          onSendRequest = viewModel::sendFriendRequest,
        )
      } else {
        FriendRequestList(
          requests = state.incomingRequests,
          onAccept = viewModel::acceptFriendRequest,
          onDecline = viewModel::declineFriendRequest,
          strings = strings,
          busyIds = state.busyIds,
        )
      }
    }
  }

  // Copied into a local val because the delegated var cannot be smart-cast to non-null for use in
  // the title.
  val contactName = invitedContact
  if (contactName != null) {
    // Both dismissing the dialog and pressing Cancel set the contact back to null, which removes
    // the dialog on the next recomposition.
    AlertDialog(
      onDismissRequest = { invitedContact = null },
      confirmButton = { ProfileEditContent(uiState, scope, context, invitedState, snackbarHostState)(currentComposer, 0) },
      dismissButton = {
        TextButton(onClick = { invitedContact = null }) { Text("Cancel") }
      },
      title = { Text(contactName) },
      text = { Text("Share your GaGa profile") },
    )
  }
}

/**
 * One of the "My QR / Scan QR / Share" entry points: an icon above its label on a rounded,
 * clickable tile.
 */
@Composable
public fun ShareOption(icon: ImageVector, title: String, modifier: Modifier, onClick: () -> Unit) {
  // Modifier order matters: clip comes before background and clickable so the fill and the ripple
  // both follow the rounded corners, and padding comes last so the whole tile, padding included,
  // responds to taps.
  Column(
    modifier = modifier
      .clip(RoundedCornerShape(16.dp))
      .background(MaterialTheme.colorScheme.primaryContainer)
      .clickable(onClick = onClick)
      .padding(vertical = Spacing.medium),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Icon(
      icon,
      contentDescription = title,
      modifier = Modifier.size(24.dp),
      tint = MaterialTheme.colorScheme.onPrimaryContainer,
    )
    Spacer(Modifier.height(Spacing.extraSmall))
    Text(
      title,
      color = MaterialTheme.colorScheme.onPrimaryContainer,
      fontWeight = FontWeight.Medium,
      style = MaterialTheme.typography.labelMedium,
    )
  }
}

/**
 * Incoming friend requests as a list, or an empty state when there are none.
 */
@Composable
public fun FriendRequestList(
  requests: List<User>,
  onAccept: (User) -> Unit,
  onDecline: (User) -> Unit,
  strings: AppStrings,
  busyIds: Set<String>,
) {
  // The empty card replaces the list entirely; the early return keeps the LazyColumn from being
  // composed.
  if (requests.isEmpty()) {
    IconTitleCard(
      icon = Icons.Default.PersonAdd,
      title = "No friend requests",
      subtitle = "Requests people send you appear here.",
    )
    return
  }
  LazyColumn(Modifier.fillMaxSize()) {
    // Each row's lambdas capture that row's request, so the parent callbacks receive the matching
    // User; the full busyIds set is passed to every row.
    items(requests) { request ->
      FriendRequestRow(
        request = request,
        strings = strings,
        busyIds = busyIds,
        onAccept = { onAccept(request) },
        onDecline = { onDecline(request) },
      )
    }
  }
}

/** The "Find Friends" tab: share entry points, the profile link card, search and its results. */
@Composable
public fun AddFriendsContent(
  state: DiscoverUiState,
  onQueryChange: (String) -> Unit,
  onMyQr: () -> Unit,
  onScanQr: () -> Unit,
  onShareProfile: () -> Unit,
  onInviteFriends: () -> Unit,
  onCopyProfileUrl: () -> Unit,
  strings: AppStrings,
  onSendRequest: (User) -> Unit,
) {
  Column(modifier = Modifier.fillMaxSize()) {
    Row(
      modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.large, vertical = Spacing.medium),
      horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
    ) {
      // Equal weights of 1f split the row's width evenly among the three tiles after the spacing
      // between them.
      ShareOption(Icons.Default.QrCode, "My QR", Modifier.weight(1f), onMyQr)
      ShareOption(Icons.Default.QrCodeScanner, "Scan QR", Modifier.weight(1f), onScanQr)
      ShareOption(Icons.Default.Share, "Share", Modifier.weight(1f), onShareProfile)
    }

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = Spacing.large)
        .clip(RoundedCornerShape(16.dp))
        .background(MaterialTheme.colorScheme.surfaceVariant)
        .padding(Spacing.medium),
    ) {
      Text(
        "Your Profile Link",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelLarge,
      )
      Spacer(Modifier.height(Spacing.extraSmall))
      Row(verticalAlignment = Alignment.CenterVertically) {
        val profileUrl = state.profileUrl
        // A blank URL, meaning the profile has not loaded yet, shows a fixed placeholder instead
        // of an empty line.
        val profileLabel = if (profileUrl.isBlank()) "https://chat.example/profile/\u2026" else profileUrl
        Text(
          profileLabel,
          modifier = Modifier.weight(1f),
          color = MaterialTheme.colorScheme.primary,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = MaterialTheme.typography.bodyMedium,
        )
        // Copies state.profileUrl as of the last recomposition of this screen.
        IconButton(onClick = onCopyProfileUrl) {
          Icon(Icons.Default.ContentCopy, contentDescription = null)
        }
      }
    }

    Spacer(Modifier.height(Spacing.medium))
    SearchBar(
      query = state.query,
      onQueryChange = onQueryChange,
      placeholder = "Search GaGa username or name",
    )
    ActionRow(
      icon = Icons.Default.PersonAdd,
      title = "Invite a Phone Contact",
      onClick = onInviteFriends,
      modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.large, vertical = Spacing.small),
    )
    ActionRow(
      icon = Icons.Default.QrCodeScanner,
      title = "Find someone by QR or profile link",
      onClick = onScanQr,
      modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.large, vertical = Spacing.small),
    )
    Spacer(Modifier.height(Spacing.small))

    val query = state.query
    // The checks run in this order, so a query shorter than 2 by normalizedLength always shows the
    // prompt, even if isSearching, an error or old results are still present in the state.
    if (normalizedLength(query) < 2) {
      StatusView(
        kind = StatusKind.Empty,
        icon = Icons.Default.Search,
        title = "Search GaGa",
        message = "Type at least 2 characters to find people.",
      )
    } else if (state.isSearching) {
      LoadingPanel()
    } else {
      // A search error takes precedence; otherwise show "no results" once a search has run,
      // or the result list.
      val error = state.error
      // Retry sends the unchanged query back through onQueryChange, the same path as typing.
      if (error != null) {
        StatusView(
          kind = StatusKind.Error(error, true),
          onRetry = { onQueryChange(state.query) },
        )
      } else if (state.results.isEmpty() && state.hasSearched) {
        StatusView(
          kind = StatusKind.Empty,
          icon = Icons.Default.Search,
          title = "No results",
          message = "No one matched \"$query\".",
        )
      } else {
        // Each result is rendered by SearchResultItem, which receives onSendRequest directly.
        LazyColumn(Modifier.fillMaxSize()) {
          items(state.results) { user ->
            SearchResultItem(user, strings, onSendRequest)
          }
        }
      }
    }
  }
}

/** Opens the system share sheet with the profile link, or shows a snackbar while the link is still empty. */
public fun shareProfile(
  snackbarHostState: SnackbarHostState,
  uiState: State<DiscoverUiState>,
  context: Context,
  scope: CoroutineScope,
) {
  // Reads the State at call time, so a link that loaded after the last recomposition is still
  // shared.
  val url = uiState.value.profileUrl
  if (url.isBlank()) {
    // showSnackbar suspends and this function is not suspending, so the snackbar is launched in
    // the caller's scope and the function returns without sharing.
    scope.launch { snackbarHostState.showSnackbar("Profile is still loading") }
    return
  }
  // A plain-text ACTION_SEND carries the link inside a message line, with a fixed subject for
  // targets that use one.
  val send = Intent(Intent.ACTION_SEND).apply {
    type = "text/plain"
    putExtra(Intent.EXTRA_TEXT, "Add me on GaGa Chat: $url")
    putExtra(Intent.EXTRA_SUBJECT, "GaGa Chat")
  }
  // Wrapping the intent in a chooser always shows the system picker, even if the user has set a
  // default app for sharing text.
  context.startActivity(Intent.createChooser(send, "Share your GaGa profile"))
}
