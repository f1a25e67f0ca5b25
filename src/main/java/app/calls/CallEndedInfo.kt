/*
 * Why a call ended, any error, and whether it ended locally.
 */
package app.calls

data class CallEndedInfo(
    val reason: String?,
    val error: String?,
    val initiatedLocally: Boolean,
)
