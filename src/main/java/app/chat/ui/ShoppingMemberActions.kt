package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.solronix.core.model.User
import app.solronix.ui2.DailyLifeViewModel
import app.solronix.ui2.shareShoppingListContinuation

/**
 * The members panel's (ShoppingListDetailContent) calls in the shape it makes them. RoutedAction's branch for a shopping
 * list takes [user] off list [listId] (ShareShoppingListContinuation with remove set); [messageType] picks that branch.
 */
fun RoutedAction(viewModel: DailyLifeViewModel, listId: String, user: User, messageType: Int): () -> Unit =
    { viewModel.runAction { shareShoppingListContinuation(viewModel, listId, user, true) {} } }

/** ActionDispatcher2's kind 6 ([propertyValue]): a found person becomes the one the share confirmation asks about. */
fun ActionDispatcher2(propertyValue: Int, user: User, selectedUserState: MutableState<User?>): () -> Unit = { selectedUserState.value = user }

/** A found person's button label (UserButtonContent: name and @username). */
@Composable
fun TextButtonContent(user: User, messageType: Int) = UserButtonContent(user)
