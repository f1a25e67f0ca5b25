/*
 * Submit callback for a verification request. It derives the request kind from userType and reads
 * the organization and website text. If not already saving and a session userId exists, it marks
 * the view model as saving, clears its pending selection and launches RequestVerificationCoroutine
 * in viewModelScope.
 */
package app.chat.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat.presentation.AttachmentBrowserViewModel
import app.chat.presentation.RequestVerificationCoroutine
import app.feature.qr.session
import kotlinx.coroutines.launch

internal class OrganizationSubmitAction(private val viewModel: AttachmentBrowserViewModel, private val userType: MutableIntState, private val organizationState: MutableState<String>, private val websiteState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        // userType 2 maps to "official"; every other value maps to "service".
        val kind = if (userType.intValue == 2) "official" else "service"
        val organization = organizationState.value
        val website = websiteState.value
        val isSaving = viewModel.isSaving
        // Ignore repeated submits while a request is running
        if ((isSaving).value) return
        ((viewModel.authRepository).session).value?.userId?.let { userId ->
            (isSaving).value = true
            (viewModel.pendingSelection).value = null
            (viewModel.viewModelScope).launch { RequestVerificationCoroutine(viewModel, kind, organization, website, userId).run() }
        }
    }
}
