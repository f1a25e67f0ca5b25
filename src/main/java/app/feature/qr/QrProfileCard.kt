/*
 * Builds the card in the middle of the QR screen: avatar, display name, optional handle, optional
 * profile error, the QR image for the profile URL and a scan hint, stacked and centred in one
 * column. It reads everything from the MyQrUi passed in, plus a display name and user id the
 * caller has already resolved. It keeps no state beyond the remembered QR bitmap.
 */
package app.feature.qr

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.AppAvatar
import app.ui.window.Dimens.cardPadding as CardPadding

/**
 * displayName must already have its fallback applied by the caller; userId may be null or blank,
 * and then the handle row is left out.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun QrProfileCard(
    state: MyQrUi,
    displayName: String,
    userId: String?,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        // spacedBy adds the 10.dp gap only between children that are actually emitted, so skipped
        // optional rows leave no empty space.
        Column(
            modifier = Modifier.fillMaxWidth().padding(CardPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Avatar: shows user's profile photo
            AppAvatar(
                name = displayName,
                imageUrl = state.user?.avatarUrl,
                size = 72.dp,
            )

            // Display name in semibold title style
            Text(
                text = displayName,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )

            // @userId in subtitle color
            if (!userId.isNullOrBlank()) {
                // Shown with a leading @, for example userId "user42" renders "@user42"; null,
                // empty or whitespace-only ids skip this row.
                Text(
                    text = "@$userId",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // Profile error, if any
            if (state.profileError != null) {
                // Drawn in the theme's error colour only when profileError is non-null; the QR
                // code below is still shown either way.
                Text(
                    text = state.profileError,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // QR code bitmap area
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // Keyed on profileUrl, so the bitmap is generated once per URL and reused across
                // recompositions instead of being rebuilt each time the card redraws.
                val qrBitmap =
                    remember(state.profileUrl) {
                        QrCodeExporter.generateQrBitmap(content = state.profileUrl, size = 400)
                    }
                // The bitmap is requested with size 400 but laid out in a fixed 200.dp box, so
                // Image scales it to fit that box.
                Image(
                    bitmap = qrBitmap.asImageBitmap(),
                    contentDescription = "Profile QR code",
                    modifier =
                        Modifier
                            .size(200.dp),
                )
            }

            // Scan instructions
            Text(
                text = "Scan to view profile and request friendship",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
