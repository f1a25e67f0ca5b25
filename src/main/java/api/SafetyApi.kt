/*
 * Gives messages.SafetyApi the api package name, so both names denote one type.
 */
package api

typealias SafetyApi = messages.SafetyApi
