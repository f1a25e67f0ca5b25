/*
 * Two signed-out pages share one centred, padded column layout. The welcome page hands its three
 * choices (sign in, create an account, take the tour) to caller callbacks, and the tour page hands
 * its one button to onDone. Neither page keeps state or navigates by itself; the caller decides
 * where each callback leads.
 */
package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solronix.ui.PrimaryButton
import app.solronix.ui.SecondaryButton

/** First page for a signed-out user who has not seen it yet. */
@Composable
fun WelcomeScreen(onSignIn: () -> Unit, onRegister: () -> Unit, onTour: () -> Unit) {
    // spacedBy with CenterVertically keeps 12 dp between the children and centres the whole group
    // in the full-screen column, instead of packing it at the top.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.CenterVertically),
    ) {
        Text("Welcome", style = MaterialTheme.typography.headlineMedium)
        Text("Chat, call and share with the people you know.", style = MaterialTheme.typography.bodyLarge)
        PrimaryButton("Sign in", onSignIn, Modifier.fillMaxWidth())
        SecondaryButton("Create an account", onRegister, Modifier.fillMaxWidth())
        // The tour is a plain text button under the two full-width buttons, and it runs onTour
        // with no argument.
        TextButton(onClick = onTour) { Text("Take the tour") }
    }
}

/** The short tour; finishing it leads to sign-in. */
@Composable
fun IntroScreen(onDone: () -> Unit) {
    // Same padding and centred spacing as WelcomeScreen, so the two pages share one layout.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.CenterVertically),
    ) {
        Text("Messages, calls and groups", style = MaterialTheme.typography.headlineSmall)
        Text("Your chats sync across your devices and work offline.", style = MaterialTheme.typography.bodyLarge)
        PrimaryButton("Get started", onDone, Modifier.fillMaxWidth())
    }
}
