/*
 * Holds the flag that Logger checks; while it is false, logging is dropped.
 */
package app.fileobserver

object LogConfig {
  val isEnabled = false
}
