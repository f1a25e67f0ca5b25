package notifications

import androidx.navigation.NavHostController
import app.nav.CallHandler
import app.nav.FriendRequestHandler
import app.nav.TasksHandler
import app.solronix.onboarding.FriendAcceptedHandler
import app.ui.compose.RouteDispatcher

/** The notification inbox's tap: NotificationDispatcher opens the notification's chat, the requests, people, the tasks or the calls. */
fun notificationDispatcher(navController: NavHostController) = NotificationDispatcher(
    RouteDispatcher(navController, 3),
    FriendAcceptedHandler(navController, 0),
    FriendRequestHandler(navController, 2),
    TasksHandler(navController, 0),
    CallHandler(navController, 0),
)
