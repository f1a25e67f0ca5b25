/*
 * Holds ready-made composable lambdas for the profile cover screen: icons, labels, round action
 * buttons, and the loading and error slots for a subcomposed async image. Each one is a property
 * of a singleton object, so it is created once and can be passed wherever a matching composable
 * slot is expected. Some lambdas take their colours from fixed values and others from the active
 * MaterialTheme, so they react differently to theme changes.
 */
package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import icons.ActiveCallScreenKt
import icons.ErrorHandlerApi
import icons.ResponseLanguageSetter
import coil.compose.SubcomposeAsyncImageScope as ChatScreenState
import theme.AppColors
import androidx.compose.material3.Text

internal object ProfileCoverComposables {
    /**
     * Draws the settings icon alone; the string is its content description for accessibility
     * services, not visible text.
     */
    val settingsTitle: @Composable () -> Unit = {
        androidx.compose.material3.Icon(ResponseLanguageSetter.imageVector(), "Settings")
    }
    /**
     * All six numbered icon lambdas draw an identical ProfileIcon with no arguments, so nothing in
     * this object tells them apart.
     */
    val firstProfileIcon: @Composable () -> Unit = {
        ProfileIcon()
    }
    val secondProfileIcon: @Composable () -> Unit = {
        ProfileIcon()
    }
    val thirdProfileIcon: @Composable () -> Unit = {
        ProfileIcon()
    }
    val fourthProfileIcon: @Composable () -> Unit = {
        ProfileIcon()
    }
    val fifthProfileIcon: @Composable () -> Unit = {
        ProfileIcon()
    }
    val sixthProfileIcon: @Composable () -> Unit = {
        ProfileIcon()
    }
    /**
     * The clip comes before the background, so the fixed cover-button colour fills only the 32 dp
     * circle and not its square bounds.
     */
    val changeCoverButton: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(32.dp).clip(CircleShape).background(AppColors.coverButtonBackground),
            contentAlignment = Alignment.Center,
        ) {
            // The 18 dp icon leaves a 7 dp margin on each side of the 32 dp circle, since (32 -
            // 18) / 2 = 7. Its white tint stays the same under any theme.
            androidx.compose.material3.Icon(ErrorHandlerApi.imageVector(), "Change cover", modifier = Modifier.size(18.dp), tint = androidx.compose.ui.graphics.Color.White)
        }
    }
    val coverPhotoLabel: @Composable () -> Unit = {
        Text("Cover photo")
    }
    val coverVideoLabel: @Composable () -> Unit = {
        Text("Cover video")
    }

    /**
     * Colours are read from MaterialTheme.colorScheme during composition, so this button follows
     * the active theme, unlike the fixed cover button colour.
     */
    val changePhotoButton: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(32.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary)
                .border(2.dp, MaterialTheme.colorScheme.outline, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The 16 dp icon leaves 8 dp on each side of the 32 dp circle, and the 2 dp outline is
            // drawn inside that margin.
            androidx.compose.material3.Icon(ErrorHandlerApi.imageVector(), "Change photo", modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onPrimary)
        }
    }
    val closeIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(ActiveCallScreenKt.imageVector(), "Close", tint = androidx.compose.ui.graphics.Color.White)
    }
    /**
     * Used while the image is in the Loading state: it fills the image area and centres a white
     * progress spinner.
     */
    val imageLoadedSlot: @Composable ChatScreenState.(coil.compose.AsyncImagePainter.State.Loading) -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            androidx.compose.material3.CircularProgressIndicator(color = androidx.compose.ui.graphics.Color.White)
        }
    }
    /**
     * Used for the Error state: it shows centred white text and ignores the details carried by the
     * error.
     */
    val imageErrorSlot: @Composable ChatScreenState.(coil.compose.AsyncImagePainter.State.Error) -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            androidx.compose.material3.Text("Couldn't load photo", color = androidx.compose.ui.graphics.Color.White, style = MaterialTheme.typography.labelSmall)
        }
    }
    /**
     * Draws the same white close icon as closeIcon, as a separate instance.
     */
    val closeButton: @Composable () -> Unit = {
        androidx.compose.material3.Icon(ActiveCallScreenKt.imageVector(), "Close", tint = androidx.compose.ui.graphics.Color.White)
    }
}
