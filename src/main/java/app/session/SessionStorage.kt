package app.session

/**
 * The signed-in session kept on this device (SessionStore keeps it in gaga_secure_session).
 */
interface SessionStorage {
    fun current(): AuthSession?

    fun saveTokens(expiresAtMillis: Long, accessToken: String, refreshToken: String)

    fun save(session: AuthSession)

    /** ValidateAndRefreshContinuation's names: the session with its tokens, read back. */
    fun save(session: AuthSession, accessToken: String, refreshToken: String) = save(session)

    fun load(): AuthSession? = current()

    fun accessToken(): String?

    fun userId(): String?

    fun clear()

    /** The bearer token the remote sign-out sends. */
    fun sessionToken(): String? = accessToken()
}
