/*
 * Builds a CallbackFileObserver; JvmName makes Java callers see these functions on a class named
 * FileObserverKt.
 */
@file:JvmName("FileObserverKt")

package app.fileobserver

import android.os.FileObserver
import java.io.File

fun createObserver(
  file: File,
  mask: Int,
  block: (event: Int, path: String?) -> Unit,
): FileObserver {
  return CallbackFileObserver(file, mask, block)
}
