/*
 * Drives AddByCodeViewModel for a GroupTesting user looking up another backend user. Input arrives
 * either as typed text or as a picked QR image. Results are read through waitFor, which returns
 * the exact state that met the condition, not the live one.
 */
package app.feature.qr

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import groups.GroupTesting
import java.io.File
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendUser
import testing.turnUntil

@RunWith(RobolectricTestRunner::class)
class AddByCodeViewModelTest {
    private fun AddByCodeViewModel.waitFor(done: (AddByCodeUiState) -> Boolean): AddByCodeUiState {
        // The state that met [done]: a lookup started after it may already have reset the live one.
        var met: AddByCodeUiState? = null
        // met is set only on the pass where done held, so the !! fails if turnUntil returns
        // without a match.
        turnUntil { uiState.value.let { state -> done(state).also { if (it) met = state } } }
        return met!!
    }

    @Test
    fun aProfileLinkFindsThePersonAndAddsThemWhileAnUnknownCodeIsRefused() {
        val ada = GroupTesting()
        val bo = BackendUser()
        val viewModel = AddByCodeViewModel(ada.members, ada.friends, ada.conversations, ada.auth)
        // Text that cannot be read as a profile code ends in the error message below.
        viewModel.onInputChange("#not a code#")
        assertEquals("This is not a GaGa profile code. Scan a GaGa QR, enter a valid user ID or @username.",
            viewModel.waitFor { it.error != null }.error)
        viewModel.onInputChange(chatProfileUrl(bo.id))
        // The lookup must find bo before a request can be sent.
        viewModel.waitFor { it.status == SearchStatus.FOUND }
        viewModel.sendRequest()
        assertEquals(true, viewModel.waitFor { it.requestSent }.requestSent)
    }

    @Test
    fun aPickedQrImageOfAProfileFindsThePerson() {
        val ada = GroupTesting()
        val bo = BackendUser()
        // A QR PNG of bo's profile URL, written by QrCodeExporter into the cache as the image to
        // pick.
        val image = File(ada.context.cacheDir, "qr.png").apply { outputStream().use { QrCodeExporter.writeQrPng(chatProfileUrl(bo.id), it) } }
        val viewModel = AddByCodeViewModel(ada.members, ada.friends, ada.conversations, ada.auth)
        val camera = mutableStateOf(true)
        // AddByCodeScreen's image picker: ImagePickedHandler decodes the picture, the code goes into the search and the camera closes.
        ImagePickedHandler(MainScope(), ada.context, viewModel, mutableStateOf(false), mutableStateOf<String?>(null), camera)(Uri.fromFile(image))
        // The found person's id must be bo's, so the decoded URL was the one searched.
        assertEquals(bo.id, viewModel.waitFor { it.status == SearchStatus.FOUND }.result!!.id)
        assertEquals(false, camera.value)
    }
}
