package app.friends

import app.solronix.core.data.repository.updateReactions

class VotePollLambda(
    private val repository: DefaultMessageRepository,
    private val messageId: String,
    private val optionIndex: Int,
    private val voterId: String,
) {

    suspend operator fun invoke() {
        val local = repository.localStore.getById(messageId) ?: return
        
        // Decode existing votes
        val current = repository.decodeHeaders(local.reactions)
        val next = current.toMutableMap()

        // 1. Remove this voter from every option; options left without voters are dropped
        val keysToUpdate = next.keys.filter { it.startsWith("opt:") }
        for (k in keysToUpdate) {
            val voters = (next[k] ?: emptyList()).filter { it != voterId }
            if (voters.isEmpty()) {
                next.remove(k)
            } else {
                next[k] = voters
            }
        }

        // 2. Add the vote for the selected optionIndex unless it was already cast there (voting again withdraws it)
        val key = "opt:$optionIndex"
        // Checks `current`, not `next`, because step 1 already removed the voter from `next`. With
        // {"opt:0":[a,b]}, a voting 0 gives {"opt:0":[b]}, while a voting 1 gives
        // {"opt:0":[b],"opt:1":[a]}.
        if (current[key]?.contains(voterId) != true) {
            val voters = next[key]?.toMutableList() ?: mutableListOf()
            voters.add(0, voterId)
            next[key] = voters.distinct()
        }

        val encoded = repository.encodeHeaders(next)
        repository.localStore.updateReactions(messageId, encoded)

        val serverMessageId = local.serverMessageId ?: return
        // Server sync failures are ignored; the local update stays.
        runCatching {
            repository.restApi.updateExtras(
                messageId = serverMessageId,
                extras = repository.toJsonObject(next),
            )
        }
    }
}
