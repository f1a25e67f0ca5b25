/*
 * Gives the push registration scheduler the name PushTokenRegistrar here.
 */
package registration

typealias PushTokenRegistrar = app.solronix.core.PushRegistrationScheduler
