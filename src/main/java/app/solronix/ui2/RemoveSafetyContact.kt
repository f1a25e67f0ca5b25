/*
 * Deletes a safety contact on the server, then removes it from the view model's state. The local
 * list changes only after the DELETE request's execute call returns.
 */
package app.solronix.ui2

import app.solronix.core.model.SafetyContact
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

suspend fun SafeViewModel.removeSafetyContact(contact: SafetyContact) {
    val id = contact.id
    val builder = HttpRequestBuilder()
    builder.url("${api.config.restUrl}/gaga_safety_contacts")
    api.authorize(builder)
    // Row filter in the "eq.<value>" form
    builder.parameter("id", "eq.$id")
    builder.method = HttpMethod.Delete
    HttpStatement(builder, api.client).execute()
    // Compare-and-set retry loop. It re-reads the state until no concurrent update has intervened,
    // so other fields changed in the meantime are not overwritten.
    while (true) {
        val currentState = stateFlow.value
        // Filtering by id also drops any duplicate entries with that id.
        val contacts = currentState.contacts.filter { it.id != contact.id }
        if (stateFlow.compareAndSet(
                currentState,
                currentState.copy(contacts = contacts)
            )
        ) break
    }
}
