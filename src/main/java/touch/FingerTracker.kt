package touch

import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent

object FingerTracker {
	/**
	 * Maps the coordinates of the finger positions to be relative to the given rect.
	 *
	 * For example, [FingerPosition] (x: 10f, y: 10f) with rect (0f, 0f, 40f, 40f) would have
	 * mapped coordinates (.25f, .25f).
	 */
	fun normalize(fingers: List<FingerPosition>, rect: RectF): List<FingerPosition> {
		return fingers.map {
			// A rect with zero width or height gives infinite or NaN coordinates.
			FingerPosition(it.pointerId, (it.x - rect.left) / rect.width(), (it.y - rect.top) / rect.height())
		}
	}

	/**
	 * Maps the point (x, y) to coordinates relative to the given rect.
	 *
	 * For example, (x: 10f, y: 10f) with rect (0f, 0f, 40f, 40f) would have mapped
	 * coordinates (.25f, .25f).
	 */
	fun normalizePoint(x: Float, y: Float, rect: RectF): PointF {
		return PointF((x - rect.left) / rect.width(), (y - rect.top) / rect.height())
	}

	fun extractFingers(event: MotionEvent): List<FingerPosition> {
		return (0 until event.pointerCount).map { event.getPointerId(it) }
				.map { it to event.findPointerIndex(it) }
				.filter { !isLiftedPointer(event, it.second) }
				.map {
					FingerPosition(it.first, event.getX(it.second), event.getY(it.second))
				}
	}

	fun isLiftedPointer(event: MotionEvent, index: Int): Boolean {
		return listOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL).contains(
				event.actionMasked) && event.actionIndex == index
	}

	/**
	 * Pointer ids stay stable across events while indices can shift, so fingers are matched by
	 * pointerId.
	 */
	data class FingerPosition(val pointerId: Int, val x: Float, val y: Float)
}
