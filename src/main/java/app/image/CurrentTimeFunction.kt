/*
 * Wall-clock time in epoch milliseconds, exposed as a function value.
 */
package app.image

val CurrentTimeFunction: () -> Long = System::currentTimeMillis
