/*
 * Holds the locals that DailyLifeApi.records keeps across a suspension; on resume it stores the
 * result, sets the top bit of state2 and calls records again with itself.
 */
package messages

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for [DailyLifeApi.records].
 */
class DailyLifeRecordsContinuation(
    val api: DailyLifeApi,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var token: DailyLifeApi? = null
    var photoIds: List<*>? = null
    var unlocked: Any? = null
    var result: Any? = null
    var state2: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result wrapper is kept, not its unwrapped value.
        this.result = result
        state2 = state2 or Int.MIN_VALUE
        return api.records(this)
    }
}
