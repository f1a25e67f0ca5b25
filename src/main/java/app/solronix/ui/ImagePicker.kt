package app.solronix.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.window.Dimens
/**
 * Shows an editable avatar: drawAvatar fills the box, and a small camera button in the bottom-end
 * corner opens the system photo picker, limited to images. The chosen Uri goes to onImagePicked.
 * While isLoading is true the button is disabled and shows a spinner instead of the camera icon.
 */
@Composable
fun ImagePicker(
    name: String?,
    subtitle: String?,
    onImagePicked: (Uri) -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = Dimens.editableAvatarSize,
    isLoading: Boolean,
) {
    // The launcher is registered during composition. A null Uri, which the picker returns when
    // nothing is chosen, is dropped without calling onImagePicked.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let(onImagePicked)
    }

    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.TopStart,
    ) {
        // Arguments are positional: name fills drawAvatar's userId and subtitle fills its name, so
        // a non-blank name makes the avatar load through RemoteImage.
        drawAvatar(name, subtitle, size = size)

        // Camera overlay
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(size * 0.34f)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary)
                .border(2.dp, MaterialTheme.colorScheme.surface, CircleShape)
                .clickable(enabled = !isLoading) {
                    // Clicks are ignored while loading, so a second pick cannot start until
                    // isLoading goes back to false.
                    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                },
            contentAlignment = Alignment.Center,
        ) {
            // The button is 34% of the avatar, and the spinner and the icon inside it are both
            // 18%, so swapping them keeps the same size.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(size * 0.18f),
                    color = Color.White,
                    strokeWidth = 2.dp,
                )
            } else {
                Icon(
                    imageVector = Icons.Filled.PhotoCamera,
                    contentDescription = "Change photo",
                    modifier = Modifier.size(size * 0.18f),
                    tint = Color.White,
                )
            }
        }
    }
}
