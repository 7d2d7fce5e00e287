/*
 * Adapts FileObserver to a lambda: each onEvent call passes its event and path unchanged to the
 * callback.
 */
package app.fileobserver

import android.os.FileObserver
import java.io.File

class CallbackFileObserver(
  file: File,
  mask: Int,
  private val callback: (event: Int, path: String?) -> Unit,
) : FileObserver(file.path, mask) {
  override fun onEvent(event: Int, path: String?) {
    callback(event, path)
  }
}
