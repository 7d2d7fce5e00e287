/*
 * Stateless helpers that convert dp to pixels and combine, round and scale RectF bounds.
 */
package touch

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.util.DisplayMetrics

import kotlin.math.roundToInt

internal object RectUtils {
	fun dpToPx(dp: Float, context: Context): Float {
		val metrics = context.resources.displayMetrics
		// Multiplies by densityDpi over the 160-dpi baseline: 10 dp at 480 dpi gives 30 px.
		return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
	}

	fun union(rectangles: Iterable<RectF>): RectF {
		// Throws on an empty iterable; the first rect is grown in place and returned.
		val first = rectangles.first()
		rectangles.drop(1).forEach {
			first.union(it)
		}
		return first
	}

	fun roundToRect(rect: RectF): Rect {
		return Rect(rect.left.roundToInt(),
		            rect.top.roundToInt(),
		            rect.right.roundToInt(),
		            rect.bottom.roundToInt())
	}

	fun scale(rect: RectF, factor: Float): RectF {
		return RectF(rect.left * factor, rect.top * factor, rect.right * factor, rect.bottom * factor)
	}

	fun scaleCentered(rect: RectF, factor: Float): RectF {
		val width = rect.width() * factor
		val height = rect.height() * factor

		// Each side moves in by half the size change: width 100 at factor 0.5 trims 25 per side.
		val diffWidth = (rect.width() - width) * 0.5f
		val diffHeight = (rect.height() - height) * 0.5f

		return RectF(rect.left + diffWidth, rect.top + diffHeight, rect.right - diffWidth, rect.bottom - diffHeight)
	}
}
