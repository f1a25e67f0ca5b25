package app.feature.qr

import groups.GroupTesting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.turnUntil

@RunWith(RobolectricTestRunner::class)
class AddByCodeViewModelTest {
    private fun AddByCodeViewModel.waitFor(done: (AddByCodeUiState) -> Boolean): AddByCodeUiState {
        turnUntil { done(uiState.value) }
        return uiState.value
    }

    @Test
    fun aProfileLinkFindsThePersonAndAddsThemWhileAnUnknownCodeIsRefused() {
        val ada = GroupTesting()
        val bo = BackendUser()
        val viewModel = AddByCodeViewModel(ada.members, ada.friends, ada.conversations, ada.auth)
        viewModel.onInputChange("#not a code#")
        assertEquals("This is not a GaGa profile code. Scan a GaGa QR, enter a valid user ID or @username.",
            viewModel.waitFor { it.error != null }.error)
        viewModel.onInputChange(chatProfileUrl(bo.id))
        val found = viewModel.waitFor { it.status == SearchStatus.FOUND }
        viewModel.sendRequest(found.result!!)
        assertEquals(true, viewModel.waitFor { it.requestSent }.requestSent)
    }
}
