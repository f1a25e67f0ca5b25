/*
 * Renders the edit-profile form as a scrolling column driven by an EditProfileUiState read from a
 * State. Each edit goes back to EditProfileViewModel, directly or through a handler built around
 * it. While the state reports loading, only a loading panel is shown. Otherwise an avatar picker,
 * five text fields, an optional error line and a save button follow in a fixed order. The form
 * keeps no text of its own: every field shows the current state value. Pressing save hands the
 * caller's onSave callback to viewModel.save.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlternateEmail
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Link
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.solronix.ui.LoadingPanel
import app.solronix.ui.ImagePicker
import app.components.OutlinedButton
import app.solronix.ui.TextField
import app.contacts.ContactFieldSetter
import app.solronix.onboarding.FieldChangeHandler
import app.ui.window.Dimens

/** Profile-edit form body (preview + fields + save). */
class ProfileEditContent(
    private val state: State<EditProfileUiState>,
    private val viewModel: EditProfileViewModel,
    private val onSave: () -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Reading through the delegate subscribes this composable to the state, so any new
        // EditProfileUiState recomposes the whole form.
        val ui by state
        if (ui.isLoading) {
            LoadingPanel(
                modifier = Modifier.fillMaxWidth().padding(paddingValues = padding),
                message = null,
            )
            // Returning early means no field or button is composed until loading ends.
            return
        }
        // A blank or whitespace-only avatar URL becomes null, e.g. " " gives null, so the picker
        // gets null rather than an empty URL.
        val previewUrl = ui.avatarUrl.takeIf { it.isNotBlank() }
        Column(
            modifier = Modifier.fillMaxWidth().padding(paddingValues = padding).verticalScroll(rememberScrollState())
                .padding(all = Dimens.spacingLg),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ImagePicker(
                avatarUrl = previewUrl,
                username = ui.displayName,
                onImageSelected = app.profile.ui.InputChangeReference(viewModel, 2),
                size = Dimens.avatarLarge,
                isLoading = ui.isUploadingAvatar,
            )
            Spacer(modifier = Modifier.height(height = Dimens.spacingLg))
            TextField(
                value = ui.displayName,
                onValueChange = FieldChangeHandler(viewModel, 2),
                label = "Display name",
                leadingIcon = Icons.Filled.Badge,
                imeAction = ImeAction.Next,
            )
            Spacer(modifier = Modifier.height(height = Dimens.spacingMd))
            // usernameAvailable is a nullable Boolean: null means no result yet, so neither the
            // error styling nor the success line below appears.
            TextField(
                value = ui.username,
                onValueChange = viewModel::onUsernameChange,
                label = "Username",
                leadingIcon = Icons.Filled.AlternateEmail,
                isError = ui.usernameAvailable == false,
                supportingText = when {
                    // The checking hint wins over the taken message, but isError still follows the
                    // last result, so the field can be red while a new check runs; null adds no
                    // hint.
                    ui.isCheckingUsername -> "Checking availability…"
                    ui.usernameAvailable == false -> "That username is already taken"
                    else -> null
                },
                imeAction = ImeAction.Next,
            )
            // The success line needs a finished check with a true result; it reads the username
            // from state.value, which gives the same value as ui here.
            if (ui.usernameAvailable == true && !ui.isCheckingUsername) {
                Spacer(modifier = Modifier.height(height = Dimens.spacingXs))
                Text(
                    text = "✓ @${state.value.username} is available",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(modifier = Modifier.height(height = Dimens.spacingMd))
            TextField(
                value = ui.bio,
                onValueChange = viewModel::onBioChange,
                label = "Bio",
                singleLine = false,
                imeAction = ImeAction.Default,
            )
            Spacer(modifier = Modifier.height(height = Dimens.spacingMd))
            // Status and website use the same ContactFieldSetter class, told apart only by the
            // second argument, 1 or 2.
            TextField(
                value = ui.statusMessage,
                onValueChange = ContactFieldSetter(viewModel, 1),
                label = "Status",
                leadingIcon = Icons.Filled.Info,
                imeAction = ImeAction.Next,
            )
            Spacer(modifier = Modifier.height(height = Dimens.spacingMd))
            TextField(
                value = ui.website,
                onValueChange = ContactFieldSetter(viewModel, 2),
                label = "Website",
                leadingIcon = Icons.Filled.Link,
                keyboardType = KeyboardType.Uri,
                imeAction = ImeAction.Done,
            )
            // The error text and its spacer appear only when ui.error is non-null, so no gap is
            // left when there is no error.
            ui.error?.let { saveError ->
                Spacer(modifier = Modifier.height(height = Dimens.spacingMd))
                Text(
                    text = saveError,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(modifier = Modifier.height(height = Dimens.spacingXl))
            // Only the display name gates saving, e.g. a display name of "  " disables the button
            // whatever the other fields hold.
            val canSave = ui.displayName.isNotBlank()
            // isSaving drives only the button's loading look; enabled depends on canSave alone.
            OutlinedButton(
                text = "Save changes",
                onClick = { viewModel.save(onSave) },
                enabled = canSave,
                isLoading = ui.isSaving,
            )
            Spacer(modifier = Modifier.height(height = Dimens.spacingSm))
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Your name and photo are visible to people you chat with.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
