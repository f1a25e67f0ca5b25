/*
 * Another name for the account repository, used by session code.
 */
package session

typealias AuthSessionManager = repository.DefaultAccountRepository
