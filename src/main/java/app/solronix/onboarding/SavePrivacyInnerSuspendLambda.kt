/*
 * Saves the four privacy values from a state snapshot and turns any thrown exception into a failed
 * Result instead of propagating it.
 */
package app.solronix.onboarding

class SavePrivacyInnerSuspendLambda(private val viewModel: OnboardingViewModel, private val state: OnboardingUiState) {
    suspend fun run(): Result<Unit> =
        runCatching {
            viewModel.settingsPreferences.savePrivacy(
                state.privacyLastSeen,
                state.privacyProfilePhoto,
                state.privacyMessages,
                state.readReceipts,
            )
        }
}
