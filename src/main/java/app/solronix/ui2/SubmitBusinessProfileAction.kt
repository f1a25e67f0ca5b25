/*
 * Reads the five business profile fields and launches submitBusinessProfile in viewModelScope,
 * which is cancelled when the view model is cleared.
 */
package app.solronix.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SubmitBusinessProfileAction(
    private val viewModel: ChinaShopViewModel,
    private val businessState: MutableState<String>,
    private val contactState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val registrationState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
      // Values are captured before launch, so edits made while the submission runs don't change
      // what is sent.
      val business = businessState.value
      val contact = contactState.value
      val email = emailState.value
      val city = cityState.value
      val registration = registrationState.value
      viewModel.viewModelScope.launch {
        submitBusinessProfile(viewModel, business, contact, email, city, registration)
      }
    }
}
