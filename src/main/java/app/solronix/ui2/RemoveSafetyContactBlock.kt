package app.solronix.ui2

import app.solronix.core.model.SafetyContact
import kotlin.coroutines.Continuation

/** The removal of [contact] as the block CallActionFunction hands to [owner]'s mutations (removeSafetyContact). */
fun RemoveSafetyContact(owner: SafeViewModel, contact: SafetyContact, completion: Continuation<*>?): suspend () -> Unit = { owner.removeSafetyContact(contact) }
