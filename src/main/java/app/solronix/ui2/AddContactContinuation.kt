/*
 * Builds a contact from length-capped input, saves it through the view model's api, then merges
 * the returned contact into the shared state flow with a compare-and-set retry loop before calling
 * onAdded.
 */
package app.solronix.ui2

import app.solronix.core.model.SafetyContact
import app.solronix.feature.dailylife.SafeViewModel
import java.util.UUID

/**
 * 添加安全联系人，并按优先级更新状态中的联系人列表。
 */
internal class AddContactContinuation(
    private val viewModel: SafeViewModel,
    private val name: String,
    private val phone: String,
    private val onAdded: () -> Unit,
) {

    private class ContactComparator : Comparator<SafetyContact> {
        override fun compare(a: SafetyContact, b: SafetyContact): Int {
            return kotlin.comparisons.compareValues(a.priority, b.priority)
        }
    }

    suspend fun invoke() {
        val state = viewModel.stateFlow

        // The name is capped at 120 characters but not trimmed; the phone is trimmed first, then
        // capped at 32.
        val safeName = name.take(120)
        val safePhone = phone.trim().take(32)

        // Priority is the current contact count, so with three contacts the new one gets 3 and
        // sorts after them.
        val contact = SafetyContact(
            id = UUID.randomUUID().toString(),
            ownerId = viewModel.session.userId().orEmpty(),
            name = safeName,
            phone = safePhone,
            priority = state.value.contacts.size,
        )

        val saved = viewModel.api.addContact(contact)
        // 替换同 id 的旧联系人，直到状态更新成功
        while (true) {
            val cur = state.value
            val replaced = cur.contacts
                .filterNot { it.id == saved.id }
                .let { listOf(saved) + it }
            val next = cur.copy(contacts = replaced.sortedWith(ContactComparator()))
            // If another update changed the state after the read, compareAndSet fails and the loop
            // rebuilds from the fresh value.
            if (state.compareAndSet(cur, next)) break
        }
        onAdded()
    }
}
