/*
 * Adapts `OnboardingViewModel` to the names the onboarding screens and route builder call, as
 * extension functions and small callback classes. Every field setter goes through `updateState`
 * with a `copy`, so each edit replaces the whole state at once. `withUser` reads the signed-in
 * user id and either writes a session-expired error or launches the work in `viewModelScope`. The
 * step navigation classes turn each step's forward or back button into a route change, and
 * `AvatarUpload` runs the photo upload and then reads the result back out of the state.
 */
package app.solronix.onboarding

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.solronix.core.model.PrivacyAudience
import concurrency.Dispatchers
import kotlinx.coroutines.launch

// The view model's handlers under the names the onboarding screens and route builder call.
val OnboardingViewModel.uiState get() = state
/**
 * Maps `group` to the IO dispatcher.
 */
internal val Dispatchers.group get() = io

/**
 * Editing the name or bio also clears `error`, so a stale message disappears as soon as the user
 * types.
 */
fun OnboardingViewModel.onDisplayNameChange(v: String) = updateState { copy(displayName = v, error = null) }
fun OnboardingViewModel.onBioChange(v: String) = updateState { copy(bio = v, error = null) }


fun OnboardingViewModel.onPrivacyLastSeenChange(v: PrivacyAudience) = updateState { copy(privacyLastSeen = v) }
fun OnboardingViewModel.onPrivacyProfilePhotoChange(v: PrivacyAudience) = updateState { copy(privacyProfilePhoto = v) }
fun OnboardingViewModel.onPrivacyMessagesChange(v: PrivacyAudience) = updateState { copy(privacyMessages = v) }
/** The read-receipts switch. */
fun OnboardingViewModel.setProgressFlag(v: Boolean) = updateState { copy(readReceipts = v) }

/**
 * `return updateState {...}` leaves early with that error set, and no coroutine is launched when
 * there is no user id.
 */
private fun OnboardingViewModel.withUser(run: suspend (String) -> Unit) {
    val uid = sessionStore.userId()
        ?: return updateState { copy(error = "Your session has expired. Please sign in again.") }
    viewModelScope.launch { run(uid) }
}

/**
 * `savePrivacy` does not need a user id here and passes the state as it is at tap time, so edits
 * made after the tap are not part of that save.
 */
fun OnboardingViewModel.savePrivacy(onSaved: () -> Unit) = viewModelScope.launch { SavePrivacySuspendLambda(this@savePrivacy, onSaved, state.value).run() }
/**
 * Inside `withUser`, `this` is the coroutine scope and `it` is the user id passed on to the
 * completion step.
 */
fun OnboardingViewModel.complete(onDone: () -> Unit) = withUser { CompleteSuspendLambda(this, it, onDone).run() }

// Step buttons: forward to the next route, or back.
class ProfileNavAction(private val nav: NavHostController, private val kind: Int) : () -> Unit {
    /**
     * Forward order of the steps: profile, then privacy, then permissions, then welcome; the Alt
     * actions go back by popping.
     */
    override fun invoke() = nav.navigate("onboarding/privacy")
}
class PrivacyNavAction(private val nav: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() = nav.navigate("onboarding/permissions")
}
class PrivacyAltNavAction(private val nav: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() { nav.popBackStack() }
}
class PermissionsNavAction(private val nav: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() = nav.navigate("onboarding/welcome")
}
class PermissionsAltNavAction(private val nav: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() { nav.popBackStack() }
}

/**
 * UriSelectHandler's upload: the picked photo under [userId]'s avatar path through AvatarPickedSuspendLambda (the uploading
 * flag, then the URL or its error in the state); its URL on success.
 */
internal class AvatarUpload(private val viewModel: OnboardingViewModel) {
    class Uploaded(val url: String)

    /**
     * The upload runs to completion first; the result is then judged only from the state it leaves
     * behind.
     */
    suspend fun upload(userId: String, uri: android.net.Uri): Result<Uploaded> {
        AvatarPickedSuspendLambda(viewModel, uri, userId).run()
        val s = viewModel.state.value
        /**
         * A non-null `error` becomes a failure carrying that message; otherwise it is a success
         * with the state's `avatarUrl`.
         */
        return s.error?.let { Result.failure(IllegalStateException(it)) } ?: Result.success(Uploaded(s.avatarUrl))
    }
}
internal val OnboardingViewModel.avatar get() = AvatarUpload(this)
fun OnboardingViewModel.onUrlChanged(url: String) = updateState { copy(avatarUrl = url) }
