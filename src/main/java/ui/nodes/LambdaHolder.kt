/*
 * Abstract holder of a function producing T; NodeTracker queues and matches instances as
 * callbacks.
 */
package ui.nodes

abstract class LambdaHolder<T>(val function: () -> T)
