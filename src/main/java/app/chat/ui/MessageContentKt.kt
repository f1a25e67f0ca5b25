package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import providers.LinkPreview
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.filled.Link
import app.ui.image.SlabBoilerplate
import app.ui.window.Dimens
import java.net.URI

@Composable
fun ForwardedLabel(color: Color) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Forward,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = color.copy(alpha = 0.7f),
        )
        Spacer(Modifier.width(Dimens.SpaceSmall))
        Text(
            text = "Forwarded",
            style = MaterialTheme.typography.labelSmall,
            color = color.copy(alpha = 0.7f),
            fontStyle = FontStyle.Italic,
        )
    }
    // This spacer sits outside the Row, so it becomes a second child of the caller's layout. It
    // only adds a gap below the label when the caller stacks children vertically.
    Spacer(Modifier.height(Dimens.SpaceExtraSmall))
}

@Composable
fun LinkPreviewCard(
    linkPreview: LinkPreview,
    color: Color,
) {
    val context = LocalContext.current
    // Blank strings count as absent, so a blank title or description adds no Text and no spacer.
    val title = linkPreview.title?.takeIf { it.isNotBlank() }
    val description = linkPreview.description?.takeIf { it.isNotBlank() }
    val cardShape = RoundedCornerShape(12.dp)
    // Keyed on context and linkPreview, so the click action is rebuilt only when either changes,
    // not on every recomposition.
    val onClick = remember(context, linkPreview) {
        buildCustomTabOpenAction(context, linkPreview.url)
    }
    // Clip comes before background and clickable so the fill and the press feedback both follow
    // the 12dp rounded shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(color.copy(alpha = 0.08f))
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the top corners are rounded, matching the card's 12dp radius, because the text
        // block sits below the image.
        linkPreview.imageUrl?.takeIf { it.isNotBlank() }?.let { imageUrl ->
            SlabBoilerplate(
                imageUrl = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp)
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(color.copy(alpha = 0.06f)),
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            modifier = Modifier.padding(Dimens.SpaceLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.Link,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = color.copy(alpha = 0.7f),
                )
                Spacer(Modifier.width(Dimens.SpaceSmall))
                // A blank or missing site name falls back to the URL's domain, so this row always
                // shows text.
                Text(
                    text = linkPreview.siteName?.takeIf { it.isNotBlank() } ?: domainOf(linkPreview.url),
                    style = MaterialTheme.typography.labelSmall,
                    color = color.copy(alpha = 0.7f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            if (title != null) {
                Spacer(Modifier.height(Dimens.SpaceExtraSmall))
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyMedium,
                    color = color,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            if (description != null) {
                Spacer(Modifier.height(Dimens.SpaceExtraSmall))
                Text(
                    text = description,
                    style = MaterialTheme.typography.bodySmall,
                    color = color.copy(alpha = 0.8f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}

// Host of the URL without a leading "www."; the URL itself if it cannot be parsed.
private fun domainOf(url: String): String {
    return runCatching { (URI(url).host ?: url).removePrefix("www.") }.getOrDefault(url)
}
