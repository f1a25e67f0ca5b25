/*
 * Lets mapping code name remote.ConversationMapper without importing remote.
 */
package mapping

typealias ConversationMapper = remote.ConversationMapper
