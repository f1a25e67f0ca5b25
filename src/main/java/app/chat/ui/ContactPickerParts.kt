package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.chat.presentation.AttachmentBrowserViewModel
import app.solronix.core.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** ContactPicker's call: each value with its setter, handed to the sheet as its states. */
@Composable
internal fun ColumnScope.ContactSelectionSheet(
    query: String, onQuery: (String) -> Unit, category: Int, onCategory: (Int) -> Unit, onPhoneContact: () -> Unit,
    showForm: Boolean, onShowForm: (Boolean) -> Unit, organizationsLoading: Boolean, refreshing: Boolean, organizationsError: String?,
    warning: String?, viewModel: AttachmentBrowserViewModel, listState: LazyListState, groups: Map<String, List<User>>,
    onPick: (User) -> Unit, hasMoreOrganizations: Boolean, scope: CoroutineScope,
) = ContactSelectionSheet(
    Hoisted(query, onQuery), HoistedInt(category, onCategory), onPhoneContact, Hoisted(showForm, onShowForm),
    Hoisted(organizationsLoading), Hoisted(refreshing), Hoisted(organizationsError), Hoisted(warning),
    viewModel, listState, groups, onPick, Hoisted(hasMoreOrganizations), scope,
)

/** The sheet's tabs (TabsContent kind 0): all friends, verified friends, and the official and service directories. */
@Composable
internal fun ContactFilterTabs(tab: MutableIntState) = (TabsContent(tab, 0) as @Composable () -> Unit)()

/** The contacts under their initials (ChatListContent), each picked with a tap; a directory tab ends in Load more while it has more. */
internal fun LazyListScope.contactGroupItems(
    groups: Map<String, List<User>>, tab: MutableIntState, onPick: (User) -> Unit, hasMore: MutableState<Boolean>,
    viewModel: AttachmentBrowserViewModel, loading: MutableState<Boolean>,
) = ChatListContent(groups, tab, onPick, hasMore, viewModel, loading)(this)

/** ChatListContent's rows: a contact, the empty result, an initial's header, and the directory's Load more. */
@Composable
internal fun LazyItemScope.UserListItem(member: User, onClick: (User) -> Unit) = UserListItem(onClick, listOf(member), 0)

@Composable
internal fun LazyItemScope.emptySearchResultItem(tab: MutableIntState) = EmptySearchResultItem(tab)(this)

@Composable
internal fun LazyItemScope.textItemContent(text: String) = TextItemContent(text)(this)

@Composable
internal fun LazyItemScope.FriendLoadTask(viewModel: AttachmentBrowserViewModel, loading: MutableState<Boolean>) = ShortcutSettingsLambda(0, viewModel, loading)(this)

/** The initials strip's button: scrolls the contact list to [label]'s header. */
internal fun AttachTabClick(headers: Map<String, Int>, scope: CoroutineScope, label: String, listState: LazyListState): () -> Unit =
    { scope.launch { listState.animateScrollToItem(headers.getValue(label)) } }

internal fun AttachTabLabel(label: String): @Composable RowScope.() -> Unit = { Text(label) }

/** The organization form's title: the verification asked for on the official tab (2) or a service one. */
@Composable
internal fun ContactDialogTitle(category: Int) = Text("Request " + (if (category == 2) "official" else "service") + " account verification")

/** The organization form: its name, its HTTPS website, and the last request's notice. */
@Composable
internal fun ContactDialogFields(organization: String, onOrganization: (String) -> Unit, website: String, onWebsite: (String) -> Unit, notice: String?) = Column {
    OutlinedTextField(organization, onOrganization, label = organizationNameField, singleLine = true)
    OutlinedTextField(website, onWebsite, label = httpsWebsiteField, singleLine = true)
    notice?.let { Text(it) }
}

/** UserListItem's row texts: the user's name (ProfileContent kind 0) and handle (SubtitleContent kind 0). */
@Composable
internal fun userNameContent(user: User) = (ProfileContent(user, 0) as @Composable () -> Unit)()

@Composable
internal fun userHandleContent(user: User) = (SubtitleContent(user, 0) as @Composable () -> Unit)()
