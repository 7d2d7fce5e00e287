/*
 * Shows a full-screen popup where pinch, drag and twist gestures change four values (scale,
 * rotation, X margin and Y margin), each clamped to 0..1 on update, and streams every change as a
 * ZoomEvent. Subscribing to showPopup locks screen orientation, then inflates and shows the popup.
 * Completion, error or disposal restores the earlier orientation and calls releasePopup. The popup
 * and the touch detector live in fields shared by all subscriptions, so a second subscription
 * replaces the window that the first one's cleanup reads.
 */
package app.imagezoom.popup

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import androidx.core.math.MathUtils
import app.gesture.MultiTouchDetector
import com.telvotec.ultra_ds.nds.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Action
import touch.RectUtils

class ZoomPopupController {
    private var popupWindow: PopupWindow? = null
    private lateinit var touchDetector: MultiTouchDetector

    fun showPopup(activity: Activity, layoutInflater: LayoutInflater, view: View, settings: Settings): Observable<ZoomEvent> {
        // Read before subscribing so the doFinally step can put back exactly what the activity had
        // requested.
        val prevOrientation = activity.requestedOrientation
        return createPopupObservable(activity, layoutInflater, view, settings)
            .doOnSubscribe { activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED }
            .doFinally { activity.requestedOrientation = prevOrientation }
            .doFinally(object : Action {
                override fun run() {
                    this@ZoomPopupController.releasePopup()
                }
            })
    }

    fun createPopupObservable(activity: Activity, layoutInflater: LayoutInflater, rootView: View, settings: Settings): Observable<ZoomEvent> {
        // The body runs once per subscription. The mutable locals start from settings and are
        // captured by the listeners below, so each gesture builds on the last emitted value.
        return Observable.create({ emitter: ObservableEmitter<ZoomEvent> ->
            var scale = settings.scale
            var rotation = settings.rotation
            var marginX = settings.marginX
            var marginY = settings.marginY

            val popupView = layoutInflater.inflate(R.layout.zoom_view, null)
            popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            popupWindow?.let {
                it.contentView?.let {
                    it.findViewById<Button>(R.id.button_ok)?.let { btnOk ->
                        // Resets all values to their defaults and reports them
                        btnOk.setOnClickListener {
                            // Scale goes to 0.5, the middle of its range, while the other three go
                            // to 0.
                            scale = 0.5f
                            rotation = 0f
                            marginX = 0f
                            marginY = 0f
                            emitter.onNext(ZoomEvent.MoveEvent(marginX, 0f))
                            emitter.onNext(ZoomEvent.ScaleEvent(rotation))
                            emitter.onNext(ZoomEvent.RotateEvent(scale))
                        }
                    }
                }
            }
            popupWindow?.let {
                it.contentView?.let {
                    it.findViewById<Button>(R.id.button_cancel)?.let { btnCancel ->
                        btnCancel.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                // Dismissing the window also fires the dismiss listener's
                                // onComplete. The emitter ignores any terminal call after the
                                // first.
                                this@ZoomPopupController.releasePopup()
                                emitter.onComplete()
                            }
                        })
                    }
                }
            }
            touchDetector = MultiTouchDetector(activity, object : MultiTouchDetector.SimpleListener() {
                // One 96 dp drag moves a margin across its whole 0..1 range.
                val dp96Px: Float = RectUtils.dpToPx(96f, activity.applicationContext)
                var direction: Float = 1f

                override fun onGestureStart(detector: MultiTouchDetector): Boolean {
                    // Gestures started on the right half of the popup act mirrored
                    val contentWidth = popupWindow?.contentView?.measuredWidth ?: 0
                    direction = if (detector.focusX < (contentWidth / 2).toFloat()) 1f else -1f
                    return super.onGestureStart(detector)
                }

                override fun onScale(detector: MultiTouchDetector) {
                    // Only half of the pinch change is applied. For example, a scaleFactor of 1.2
                    // from a scale of 0.5 gives 0.5 + 0.2 * 0.5 = 0.6.
                    scale = MathUtils.clamp(scale + ((detector.scaleFactor - 1.0f) * 0.5f), 0.0f, 1.0f)
                    emitter.onNext(ZoomEvent.RotateEvent(scale))
                }

                override fun onTranslate(detector: MultiTouchDetector) {
                    // Dragging down lowers marginY. For example, a drag of 48 dp in pixels from
                    // 0.5 gives 0.0. marginX is multiplied by direction, so on the right half a
                    // drag moves it the opposite way.
                    marginY = MathUtils.clamp(marginY - (detector.focusDeltaY / dp96Px), 0.0f, 1.0f)
                    marginX = MathUtils.clamp(marginX + ((direction * detector.focusDeltaX) / dp96Px), 0.0f, 1.0f)
                    emitter.onNext(ZoomEvent.MoveEvent(marginX, marginY))
                }

                override fun onRotate(detector: MultiTouchDetector) {
                    // Rotation is expanded to 0..45 units, shifted by the delta and normalized
                    // back. For example, from 0.5 with direction 1 and a rotationDelta of 9: (22.5
                    // - 9) / 45 = 0.3.
                    rotation = MathUtils.clamp(((rotation * 45.0f) - (direction * detector.rotationDelta)) / 45.0f, 0.0f, 1.0f)
                    emitter.onNext(ZoomEvent.ScaleEvent(rotation))
                }
            })

            popupWindow?.let {
                // Every dismissal of the window ends the stream, whatever caused it.
                it.setOnDismissListener { emitter.onComplete() }
            }

            popupWindow?.let {
                it.contentView?.let {
                    it.setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                            // Each touch on the content goes to the detector, and the detector's
                            // result decides whether the event is consumed.
                            return touchDetector.onTouchEvent(motionEvent)
                        }
                    })
                }
            }

            popupWindow?.let {
                // The window is shown last, after every listener is attached, so no early touch or
                // tap is lost.
                it.showAtLocation(rootView, Gravity.CENTER, 0, 0)
            }
        })
    }

    /**
     * Each step reads the field through ?.let, so calling this again after the field is cleared
     * does nothing. Both the cancel button and showPopup's doFinally call it.
     */
    fun releasePopup() {
        popupWindow?.let {
            it.dismiss()
        }
        popupWindow?.let {
            it.contentView?.let {
                it.setOnTouchListener(null)
            }
        }
        popupWindow = null
    }

    /**
     * These are the starting values for one popup session. They are not clamped here, only when a
     * gesture updates them.
     */
    data class Settings(
        val scale: Float,
        val rotation: Float,
        val marginX: Float,
        val marginY: Float
    )

    sealed class ZoomEvent {
        class ScaleEvent(val scale: Float) : ZoomEvent()
        class RotateEvent(val rotation: Float) : ZoomEvent()
        class MoveEvent(val x: Float, val y: Float) : ZoomEvent()
    }
}
