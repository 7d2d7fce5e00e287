/*
 * Shared ARGB colors: mid gray at alpha 125, 255 and 50, plus white at alpha 125.
 */
package touch

import android.graphics.Color

internal object ColorPalette {
	val translucentGray: Int = Color.argb(125, 125, 125, 125)
	val opaqueGray: Int = Color.argb(255, 125, 125, 125)
	val translucentWhite: Int = Color.argb(125, 255, 255, 255)
	val faintGray: Int = Color.argb(50, 125, 125, 125)
}
