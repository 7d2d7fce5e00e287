/*
 * Wraps android.util.Log with info, warn and error levels. Each call writes the message and, if a
 * throwable is given, its stack trace as a second entry at the same priority.
 */
package app.fileobserver

import android.util.Log

internal object Logger {
  fun info(tag: String, msg: String, tr: Throwable? = null) {
    println(Log.INFO, tag, msg)
    tr?.let { println(Log.INFO, tag, Log.getStackTraceString(it)) }
  }

  fun warn(tag: String, msg: String, tr: Throwable? = null) {
    println(Log.WARN, tag, msg)
    tr?.let { println(Log.WARN, tag, android.util.Log.getStackTraceString(it)) }
  }

  fun error(tag: String, msg: String, tr: Throwable? = null) {
    println(Log.ERROR, tag, msg)
    tr?.let { println(Log.ERROR, tag, Log.getStackTraceString(it)) }
  }

  private fun println(priority: Int, tag: String?, msg: String) {
    // Checked on every call, so with isEnabled false neither messages nor stack traces reach the
    // log.
    if (!LogConfig.isEnabled) {
      return
    }

    Log.println(priority, tag, msg)
  }
}
