package app.friends

import app.solronix.core.model.User
import app.load.state.LoadState

/** Coroutine body for [BlockRepository.resolveUsers]. */
internal suspend fun BlockRepository.resolveUsers(): List<User> = sessionState.value
    .mapNotNull { blocked ->
        when (val result = userRepository.loadUser(blocked.userId)) {
            is LoadState.Success -> result.data
            else -> null
        }
    }
