/*
 * Each alias only renames an existing repository class, so both names refer to one type.
 */
package repository

/** AppComponent's names for the people-side repositories. */
typealias DefaultMemberRepository = app.friends.DefaultMessageRepository2
typealias DefaultProfileRepository = app.friends.ApiRepository
typealias DefaultInviteRepository = app.friends.DefaultSavedMessagesRepository
typealias DefaultContactRepository = app.friends.DefaultContactPhotoOverridesRepository
