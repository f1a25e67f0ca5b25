/*
 * Checks that opening the camera first asks for the camera permission and only launches the
 * capture once it is granted. The launchers for taking a picture, getting content and requesting a
 * permission are created in the composition and handed to ChatRepository with the state that
 * receives the captured URI.
 */
package app.chat.ui

import android.Manifest
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatCameraTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theCameraAsksForItsPermissionThenTakesThePhoto() {
        lateinit var repository: ChatRepository
        val captured = mutableStateOf<Uri?>(null)
        compose.setContent {
            val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) {}
            val files = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) {}
            val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
            // remember keeps one repository for the composition, so both openCamera calls act on
            // the same one.
            repository = remember { ChatRepository(compose.activity, camera, files, captured, permission) }
        }
        val activity = shadowOf(compose.activity)
        compose.runOnIdle { repository.openCamera() }
        // Without the permission, openCamera only asks for CAMERA and leaves captured empty.
        assertEquals(listOf(Manifest.permission.CAMERA), activity.lastRequestedPermission.requestedPermissions.toList())
        assertNull(captured.value)
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        // With the permission granted, the same call starts the image-capture intent and fills
        // captured.
        compose.runOnIdle { repository.openCamera() }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, activity.nextStartedActivityForResult.intent.action)
        assertNotNull(captured.value)
    }
}
