package app.solronix.onboarding

import app.solronix.friends.PeopleViewModel
import app.settings.EditProfileViewModel

/**
 * Routes a text change to the matching view model. Editing the bio clears
 * [OnboardingState.error] along with the value.
 */
internal class FieldChangeHandler(private val receiver: Any, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        // kind picks the cast: 0 bio, 1 people query, anything else display name. A receiver of
        // another type throws ClassCastException.
        when (kind) {
            0 -> (receiver as OnboardingViewModel).onBioChange(value)
            1 -> (receiver as PeopleViewModel).onQueryChange(value)
            else -> (receiver as EditProfileViewModel).onDisplayNameChange(value)
        }
    }
}
