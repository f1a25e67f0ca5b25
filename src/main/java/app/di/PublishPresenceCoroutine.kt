package app.di

import app.solronix.GagaApplication

/**
 * Publica o estado online do usuário pelo repositório de usuários.
 */
suspend fun publishPresence(application: GagaApplication, userId: String, online: Boolean) {
    // Failures from setPresence reach the caller; nothing here catches them.
    application.memberRepository.setPresence(userId, online)
}
