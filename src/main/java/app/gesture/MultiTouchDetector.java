/*
 * Turns a stream of MotionEvents into scale, rotate and translate callbacks on a Listener. Each
 * onTouchEvent call computes the centroid of the active pointers, a span from their mean
 * deviation, and the angle between the first two pointers. It stores these in the public fields
 * and compares them with the previous values, so the getters report per-event deltas. A gesture
 * starts only after the span or focus moves past slop thresholds measured from the last
 * pointer-set change. Adding or removing a pointer ends a running gesture and rebases every value,
 * which restarts the gesture at once.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MultiTouchDetector {
    public long eventTime;
    public boolean inProgress;
    /**
     * Twice the scaled touch slop; a span change larger than this can start a gesture.
     */
    public int spanSlop;
    /**
     * Squared so it can be compared with a squared focus distance without a square root; a slop of
     * 8 gives 64.
     */
    public int touchSlopSquare;
    public final Listener listener;
    /**
     * The initial values are fixed at each pointer-set change and feed the slop tests; the
     * previous values come from the prior move and feed the deltas.
     */
    public float span, previousSpan, initialSpan;
    public float focusX, previousFocusX, initialFocusX;
    public float focusY, previousFocusY, initialFocusY;
    public float currentAngle, previousAngle;

    public MultiTouchDetector(Context context, Listener listener) {
        this.listener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlopSquare = configuration.getScaledTouchSlop();
        touchSlopSquare *= touchSlopSquare;
        spanSlop = configuration.getScaledTouchSlop() * 2;
    }

    public float getFocusX() {
        return focusX;
    }

    /**
     * A span of 120 after 100 gives 1.2. With a single pointer the span is 0, so the ratio falls
     * back to 1 instead of dividing by zero.
     */
    public float getScaleFactor() {
        if (previousSpan > 0) {
            return span / previousSpan;
        }
        return 1;
    }

    public float getFocusDeltaX() {
        return focusX - previousFocusX;
    }

    public float getFocusDeltaY() {
        return focusY - previousFocusY;
    }


    public float getRotationDelta() {
        // the shorter way round, in [-180, 180): 359 to 1 degree is a 2 degree step, not -358
        return (currentAngle - previousAngle + 540) % 360 - 180;
    }

    /**
     * Always returns true, whatever the action.
     */
    public boolean onTouchEvent(MotionEvent event) {
        eventTime = event.getEventTime();
        final int action = event.getActionMasked();
        final int count = event.getPointerCount();
        final boolean streamComplete =
                action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        final boolean isDown = action == MotionEvent.ACTION_DOWN;
        // DOWN opens a new stream and UP or CANCEL closes it; either one ends a running gesture.
        // UP or CANCEL then returns without updating any values.
        if (isDown || streamComplete) {
            if (inProgress) {
                listener.onGestureEnd(this);
                inProgress = false;
            }

            if (streamComplete) {
                return true;
            }
        }


        final boolean configChanged = (isDown || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_POINTER_DOWN);
        final boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
        // On POINTER_UP the lifting pointer is still in the event, so its index is skipped and the
        // values describe only the pointers that remain.
        final int skipIndex = pointerUp ? event.getActionIndex() : -1;


        // Determine focal point and span
        float sumX = 0, sumY = 0;
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;

            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        // POINTER_UP is only reported while at least two pointers are down, so div stays at least
        // 1. For pointers at (0,0) and (100,0) the focus is (50,0).
        final int div = pointerUp ? count - 1 : count;
        final float focusX = sumX / div;
        final float focusY = sumY / div;


        // Determine average deviation from focal point
        float devSumX = 0, devSumY = 0;
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;

            devSumX += Math.abs(event.getX(i) - focusX);
            devSumY += Math.abs(event.getY(i) - focusY);
        }
        final float devX = devSumX / div;
        final float devY = devSumY / div;
        final float spanX = devX * 2;
        final float spanY = devY * 2;
        // In that example devX is 50 and devY is 0, so spanX is 100 and the span is 100.
        final float span = (float) Math.hypot(spanX, spanY);

        // Angle of the line through the first two active pointers, in degrees [0, 360)
        final float currentAngle;
        // The first active pair sets the angle and breaks out. With fewer than two active pointers
        // no pair exists, and the angle stays 0.
        search:
        {
            float angle = 0;
            for (int i = 0; i < count; i++) {
                if (skipIndex == i) continue;
                for (int j = i + 1; j < count; j++) {
                    if (skipIndex == j) continue;

                    double deltaX = event.getX(i) - event.getX(j);
                    double deltaY = event.getY(i) - event.getY(j);

                    double radians = Math.atan2(deltaY, deltaX);
                    double angleDeg = Math.toDegrees(radians);
                    // Moves the atan2 result from (-180, 180] into [0, 360). For a pointer at
                    // (0,0) and a pointer at (100,100), atan2 gives -135, which becomes 225.
                    angleDeg = (angleDeg + 360) % 360;
                    angle += (float) angleDeg;

                    currentAngle = angle;
                    break search;
                }
            }
            currentAngle = 0;
        }


        // Dispatch begin/end events as needed.
        // If the configuration changes, notify the app to reset its current state by beginning
        // a fresh scale event stream.
        final boolean wasInProgress = inProgress;
        // wasInProgress is captured before ending the gesture, so the start check below restarts
        // it on this same event.
        if (inProgress && configChanged) {
            listener.onGestureEnd(this);
            inProgress = false;
        }
        // Rebasing all three value sets stops a new pointer arrangement from showing up as a jump;
        // every delta is 0 afterwards.
        if (configChanged) {
            this.span = this.previousSpan = this.initialSpan = span;
            this.focusX = this.previousFocusX = this.initialFocusX = focusX;
            this.focusY = this.previousFocusY = this.initialFocusY = focusY;
            this.currentAngle = this.previousAngle = currentAngle;
        }
        // A gesture starts when one was just cut off by a pointer change, or the span strays more
        // than spanSlop from initialSpan, or the stored focus is farther than the touch slop from
        // the initial focus. If onGestureStart returns false, the check runs again on later
        // events.
        if (!inProgress
                && (wasInProgress
                || Math.abs(span - initialSpan) > spanSlop
                || Math.pow(this.focusX - initialFocusX, 2) + Math.pow(this.focusY - initialFocusY, 2) > touchSlopSquare)) {
            // Previous values equal current ones here, so the first deltas after a start are
            // measured from the start point.
            this.span = this.previousSpan = span;
            this.focusX = this.previousFocusX = focusX;
            this.focusY = this.previousFocusY = focusY;
            this.currentAngle = this.previousAngle = currentAngle;
            inProgress = listener.onGestureStart(this);
        }

        // Handle gesture info, deltas, etc. only if scaling/rotating/translating is in progress
        if (action == MotionEvent.ACTION_MOVE) {
            this.span = span;
            this.focusX = focusX;
            this.focusY = focusY;
            this.currentAngle = currentAngle;

            if (inProgress) {
                if (getScaleFactor() != 1)
                    listener.onScale(this);
                if (getRotationDelta() != 0)
                    listener.onRotate(this);
                if (getFocusDeltaX() != 0 || getFocusDeltaY() != 0)
                    listener.onTranslate(this);
            }
            // Previous values advance on every move, even with no gesture running, so each delta
            // covers exactly one event.
            previousSpan = span;
            previousFocusX = focusX;
            previousFocusY = focusY;
            previousAngle = currentAngle;
        }
        return true;
    }

    /**
     * The return value of onGestureStart decides whether the gesture runs. The other callbacks
     * read the detector's getters and fields.
     */
    public interface Listener {
        boolean onGestureStart(MultiTouchDetector detector);

        void onScale(MultiTouchDetector detector);
        void onRotate(MultiTouchDetector detector);
        void onTranslate(MultiTouchDetector detector);
        void onGestureEnd(MultiTouchDetector detector);
    }

    /**
     * Accepts every gesture start and ignores the other callbacks; subclasses override only what
     * they need.
     */
    public static class SimpleListener implements Listener {
        @Override
        public boolean onGestureStart(MultiTouchDetector detector) {
            return true;
        }

        @Override
        public void onScale(MultiTouchDetector detector) {}

        @Override
        public void onRotate(MultiTouchDetector detector) {}

        @Override
        public void onTranslate(MultiTouchDetector detector) {}

        @Override
        public void onGestureEnd(MultiTouchDetector detector) {}
    }
}
