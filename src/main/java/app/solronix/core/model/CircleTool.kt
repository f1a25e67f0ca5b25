package app.solronix.core.model

import kotlinx.serialization.Serializable

/** Tools a circle offers; lambdas/CircleToolLabelLambda.kt labels them by this order. */
@Serializable
enum class CircleTool {
    TASKS,
    ASSIGNMENTS,
    EVENTS,
    REMINDERS,
    POLLS,
    SHARED_LIST,
    SPLIT_BILL,
    LIVE_LOCATION,
    SAFE_CHECK_IN,
    NOTES,
    TRANSLATE,
}
