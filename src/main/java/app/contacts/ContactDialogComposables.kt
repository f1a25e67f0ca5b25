/*
 * Fixed text labels for the contact dialogs, each a composable lambda that renders one Text. Only
 * cancelButton is typed with a RowScope receiver, so it fits a button's content slot.
 */
package app.contacts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ContactDialogComposables {

    val cancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

    val noteHint = @Composable { Text("Write a note for yourself") }

    val aliasLabel = @Composable { Text("Alias") }

    val newAliasLabel = @Composable { Text("New alias") }

    val mobilePrivateLabel = @Composable { Text("Mobile (private)") }

    val addMobileLabel = @Composable { Text("Add mobile number") }

    val tagsLabel = @Composable { Text("Tags") }

    val classWorkFamilyLabel = @Composable { Text("Class, Work, Family") }

    val tagsHelpLabel = @Composable { Text("Separate tags with commas \u00b7 up to 16") }

    val privateRemarkLabel = @Composable { Text("Private remark") }
}
