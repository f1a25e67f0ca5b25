package app.nav

import androidx.navigation.NavController

// Taps that NotificationDispatcher hands on, as the route table builds them: (navController, kind).

/** Kind 2: a friend request's tap opens the incoming requests. */
class FriendRequestHandler(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as NavController).navigate("people/requests")
        }
    }
}

/** Kind 0: a task's reminder opens the tasks; kind 1 hands "" (all of them) to the route callback it holds (the shared groups card). */
class TasksHandler(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as NavController).navigate("daily/records/task")
            1 -> (target as (String) -> Unit)("")
        }
    }
}

/** Kind 0: a call with no chat to open shows the calls; kind 1 runs the action it holds (the chat's attach sheet's File). */
class CallHandler(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as NavController).navigate("calls")
            1 -> (target as () -> Unit)()
        }
    }
}
