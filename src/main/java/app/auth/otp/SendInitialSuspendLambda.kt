package app.auth.otp

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The send OtpRouteCollectLambda launches once it has marked the state as sending: OtpViewModel.sendCode. */
class SendInitialSuspendLambda(private val viewModel: OtpViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendCode()
}
