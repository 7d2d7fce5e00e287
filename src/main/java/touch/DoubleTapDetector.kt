package touch

import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Detects taps and counts how many occur in quick succession. Two taps count as consecutive when
 * they are within the double tap timeout and the double tap slop defined in [ViewConfiguration].
 *
 * @param callback called once per tap, after the double tap timeout has passed, with:
 * - x and y: the coordinates of the latest touch-down.
 * - taps: the number of taps in succession. 1 is a single tap, 2 is a double tap, etc.
 * - final: true if no further tap followed within the double tap timeout.
 */
internal class DoubleTapDetector(context: Context,
                                 private val callback: (Float, Float, Int, Boolean) -> Unit) {

	/**
	 * Handler() binds to the looper of the constructing thread, so the detector must be created on
	 * a looper thread.
	 */
	private val handler = Handler()

	private val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout().toLong()
	private val tapTimeout = ViewConfiguration.getTapTimeout().toLong()
	private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
	private val viewConfig = ViewConfiguration.get(context)

	/**
	 * firstTap holds the latest down and secondTap the last accepted up; a time of 0 means nothing
	 * is recorded.
	 */
	private var firstTap = Event()
	private var secondTap = Event()

	private var tapCount = 0

	fun onTouchEvent(event: MotionEvent) {
		when(event.actionMasked) {
			MotionEvent.ACTION_POINTER_DOWN -> {
				firstTap.update(event)
			}
			MotionEvent.ACTION_DOWN -> {
				firstTap.update(event)
			}
			MotionEvent.ACTION_MOVE -> {
				// Within the tap timeout, if the finger has moved beyond the touch slop on both
				// axes, the user is dragging, not tapping.
				if(event.eventTime - event.downTime < tapTimeout) {
					val diffX = abs(event.x - firstTap.x)
					if(diffX > viewConfig.scaledTouchSlop) {
						val diffY = abs(event.y - firstTap.y)
						if(diffY > viewConfig.scaledTouchSlop) {
							firstTap.reset()
						}
					}
				}
			}
			MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
				// This copies the reference, not the values, so a later down changes the x and y
				// the delayed callback reports.
				val currentTap = firstTap
				val previousTap = secondTap
				// A time of 0 means no down was recorded or a drag cleared it, so no tap is
				// reported.
				if(currentTap.time > 0) {
					val timeSinceDown = event.eventTime - currentTap.time
					if(timeSinceDown < longPressTimeout) { // This was a tap, not a long press.
						// Check that the latest tap was within the double tap timeout of the
						// previous tap
						if(previousTap.time > 0) {
							val timeSinceDoubleTap = event.eventTime - previousTap.time
							if(timeSinceDoubleTap < doubleTapTimeout) {
								// Check if the tap was within the double tap slop relative to the
								// previous tap.
								val diffX = abs(event.x - previousTap.x)
								if(diffX < viewConfig.scaledDoubleTapSlop) {
									val diffY = abs(event.y - previousTap.y)
									if(diffY < viewConfig.scaledDoubleTapSlop) {
										tapCount++
									} else { // Two taps were not within the double tap slop
										tapCount = 1
									}
								} else { // Two taps were not within the double tap slop
									tapCount = 1
								}
							} else { // Two taps were not within the double tap timeout
								tapCount = 1
							}
						} else { // First tap registered in sequence
							tapCount = 1
						}
						// The next tap's timeout and slop are measured from this up, not from its
						// down.
						secondTap.update(event)

						// The callback compares this snapshot with tapCount when it runs; a later
						// consecutive tap will have raised tapCount, making final false.
						val tapNum = tapCount
						// Wait for the double tap timeout to pass before reporting whether more
						// taps followed.
						handler.postDelayed({
							callback(currentTap.x, currentTap.y, tapNum, tapNum == tapCount)
						}, doubleTapTimeout)
					}
				}
			}
		}
	}

	data class Event(var time: Long = 0, var x: Float = 0f, var y: Float = 0f) {
		fun reset() {
			time = 0
		}

		fun update(motionEvent: MotionEvent) {
			time = motionEvent.eventTime
			x = motionEvent.x
			y = motionEvent.y
		}
	}
}
