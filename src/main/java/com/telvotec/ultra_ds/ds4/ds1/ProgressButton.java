/*
 * Draws a progress bar as a pill-shaped button whose look and click behaviour depend on an int
 * state: idle, downloading, paused, completed or failed. setDownload maps a fetch2 Download's
 * status and progress onto that state, setState schedules a redraw, and onDraw runs one draw
 * method per state. Each draw method shifts by the padding and rebuilds the rounded outline from
 * the content size stored in onSizeChanged. onClick advances the state and reports it to
 * StateChangeListener; when an activity is set, a start from idle first goes through an agreement
 * dialog, a network check and a watch-video dialog.
 */
package com.telvotec.ultra_ds.ds4.ds1;

import app.ads.resources.ColorIds;
import app.ads.resources.DimenIds;
import app.ads.resources.StringIds;
import app.ads.resources.StyleableIds;
import app.launcher.AgreementCallback;
import app.launcher.DialogUtils;
import app.ads.AdCallback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.tonyodev.fetch2.Download;
import com.telvotec.ultra_ds.ds3.CommonUtils;

/**
 * Interactive button that displays progress state, handles download actions,
 * and, when an activity is set, shows an agreement dialog before a download starts.
 */
public class ProgressButton extends ProgressBar implements View.OnClickListener {
    /**
     * Only equality checks use these values; setState and setStateValue accept any int, and a
     * value outside 0 to 4 makes onDraw draw nothing.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_COMPLETED = 3;
    private static final int STATE_FAILED = 4;

    /**
     * Both paths are kept between draws and reset rather than reallocated, because every draw
     * method rebuilds them.
     */
    public Path outlinePath;
    public Path clipPath;
    public Paint paint;
    public StateChangeListener stateChangeListener;
    public Activity activity;
    /**
     * Read by onDraw and onClick; it is public and may also be written directly or through
     * setStateValue, neither of which schedules a redraw.
     */
    public int state = STATE_IDLE;
    /**
     * Content size without padding; both stay zero until onSizeChanged runs, so nothing visible is
     * drawn before layout.
     */
    public float width;
    public float height;
    public int primaryTextColor;
    public int secondaryTextColor;
    public int pausedTextColor;
    public int progressColor;
    public int backgroundColor;
    public int strokeColor;
    /**
     * Stops drawCompleted from calling onComplete on every redraw; setState clears it whenever the
     * new state is not completed.
     */
    public boolean callbackFired = false;
    public String startText;
    public String pausedText;
    public String completedText;
    public String failedText;
    public float textSize;

    /**
     * onStart, onPause, onResume and onRetry are called from onClick; onComplete is called from
     * onClick and from drawCompleted.
     */
    public interface StateChangeListener {
        void onStart();

        void onPause();

        void onResume();

        void onComplete();

        void onRetry();
    }

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttributes runs first so that textSize is already read when the shared paint is set up
     * below.
     */
    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);

        startText = context.getString(StringIds.startLabel);
        pausedText = context.getString(StringIds.pausedLabel);
        completedText = context.getString(StringIds.completedLabel);
        failedText = context.getString(StringIds.failedLabel);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        setOnClickListener(this);
    }

    /**
     * A negative value is ignored, so the bar keeps its previous progress.
     */
    private void setProgressing(int value) {
        if (value >= 0) {
            setProgress(value);
        }
    }

    /**
     * The idle label is drawn in pausedTextColor, because it goes through drawPausedText.
     */
    public final void drawIdle(Canvas canvas) {
        drawStroke(canvas, strokeColor);
        drawFilledBackground(canvas, backgroundColor);
        drawPausedText(canvas, startText);
    }

    public final void drawPrimaryText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setColor(primaryTextColor);

        // Centres the text. ascent is negative and descent positive, so subtracting half their sum
        // moves the baseline down. For example, with height 40, ascent -30 and descent 8, metrics
        // is -22 and y is 20 + 11 = 31.
        float textWidth = paint.measureText(text);
        float metrics = paint.descent() + paint.ascent();
        float x = width / 2.0f - textWidth / 2.0f;
        float y = height / 2.0f - metrics / 2.0f;

        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    public final void drawPausedText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setColor(pausedTextColor);

        float textWidth = paint.measureText(text);
        float metrics = paint.descent() + paint.ascent();
        float x = width / 2.0f - textWidth / 2.0f;
        float y = height / 2.0f - metrics / 2.0f;

        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    public final void drawFilledBackground(Canvas canvas, int color) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(color);
        buildOutlinePath();
        canvas.drawPath(outlinePath, paint);
        canvas.restore();
    }

    public final void drawProgressing(Canvas canvas) {
        drawStroke(canvas, strokeColor);
        drawProgressFill(canvas);

        // Example: with progress 75 and max 200 the ratio is 0.375, giving 37.5, which is
        // truncated to the label "37%".
        float percent = 100.0f * (getProgress() * 1.0f / getMax());
        String label = String.valueOf((int) percent);
        drawSecondaryText(canvas, TextUtils.concat(label, "%").toString());

        // Switches to completed by writing state directly, so callbackFired is not reset. The
        // delayed redraw then runs drawCompleted, which fires onComplete.
        if (getProgress() == getMax()) {
            state = STATE_COMPLETED;
            postInvalidateDelayed(40L);
        }
    }

    public final void drawCompleted(Canvas canvas) {
        drawStroke(canvas, strokeColor);
        drawPrimaryText(canvas, completedText);
        // onComplete fires at most once while callbackFired stays true, even though this runs on
        // every redraw in the completed state.
        if (stateChangeListener != null && !callbackFired) {
            stateChangeListener.onComplete();
            callbackFired = true;
        }
    }

    public final void drawPaused(Canvas canvas) {
        drawStroke(canvas, strokeColor);
        drawProgressFill(canvas);
        drawSecondaryText(canvas, pausedText);
    }

    public final void drawFailed(Canvas canvas) {
        drawStroke(canvas, strokeColor);
        drawFilledOutline(canvas, backgroundColor);
        // The failed label also uses pausedTextColor; only the fill and the text differ from
        // drawIdle.
        drawFailedText(canvas, failedText);
    }

    /**
     * Builds a rectangle from the left edge to clipWidth over the full height; drawProgressFill
     * intersects it with the outline.
     */
    public final void updateClipPath(int clipWidth) {
        if (clipPath == null) {
            clipPath = new Path();
        } else {
            clipPath.reset();
        }

        RectF clipRect = new RectF(0.0f, 0.0f, clipWidth, height);
        clipPath.addRect(clipRect, Path.Direction.CCW);
    }

    public final void drawProgressFill(Canvas canvas) {
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.FILL);

        // Example: with width 300 and progress 40 of 100, the fill covers the left 120 pixels.
        int clipWidth = (int) (width * (getProgress() * 1.0f / getMax()));

        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // The pill outline is clipped first and the progress rectangle is intersected with it, so
        // drawColor fills only the rounded part left of the progress edge.
        buildOutlinePath();
        canvas.clipPath(outlinePath);
        updateClipPath(clipWidth);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.drawColor(progressColor);
        canvas.restore();
    }

    public final void drawStroke(Canvas canvas, int color) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        buildOutlinePath();
        canvas.drawPath(outlinePath, paint);
        canvas.restore();
    }

    public final void drawSecondaryText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setColor(secondaryTextColor);

        float textWidth = paint.measureText(text);
        float metrics = paint.descent() + paint.ascent();
        float x = width / 2.0f - textWidth / 2.0f;
        float y = height / 2.0f - metrics / 2.0f;

        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    public final void drawFilledOutline(Canvas canvas, int color) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(color);
        buildOutlinePath();
        canvas.drawPath(outlinePath, paint);
        canvas.restore();
    }

    public final void buildOutlinePath() {
        if (outlinePath == null) {
            outlinePath = new Path();
        } else {
            outlinePath.reset();
        }

        // Traces a pill: a left semicircle of diameter height, a straight top edge, a right
        // semicircle, then the bottom edge. For width 200 and height 40, the left arc box spans x
        // 0 to 40, the top line ends at 180, and the right arc box spans 160 to 200.
        outlinePath.moveTo(height / 2.0f, height);
        outlinePath.arcTo(new RectF(0.0f, 0.0f, height, height), 90.0f, 180.0f);
        outlinePath.lineTo(width - height / 2.0f, 0.0f);
        outlinePath.arcTo(new RectF(width - height, 0.0f, width, height), -90.0f, 180.0f);
        outlinePath.lineTo(width - height / 2.0f, height);
        outlinePath.lineTo(height / 2.0f, height);
        outlinePath.close();
    }

    public final void drawFailedText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setColor(pausedTextColor);

        float textWidth = paint.measureText(text);
        float metrics = paint.descent() + paint.ascent();
        float x = width / 2.0f - textWidth / 2.0f;
        float y = height / 2.0f - metrics / 2.0f;

        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Attributes come from getContext(), but the fallback colours and size come from the
        // passed context. Each fallback is used only when its attribute is absent.
        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableIds.attrIds);
        backgroundColor = array.getColor(StyleableIds.backgroundColor, context.getResources().getColor(ColorIds.defaultBackground));
        pausedTextColor = array.getColor(StyleableIds.pausedTextColor, context.getResources().getColor(ColorIds.defaultPausedText));
        secondaryTextColor = array.getColor(StyleableIds.secondaryTextColor, context.getResources().getColor(ColorIds.defaultSecondaryText));
        strokeColor = array.getColor(StyleableIds.strokeColor, context.getResources().getColor(ColorIds.defaultStroke));
        progressColor = array.getColor(StyleableIds.progressColor, context.getResources().getColor(ColorIds.defaultProgress));
        primaryTextColor = array.getColor(StyleableIds.primaryTextColor, context.getResources().getColor(ColorIds.defaultPrimaryText));
        textSize = array.getDimension(StyleableIds.textSize, context.getResources().getDimension(DimenIds.defaultTextSize));
        // The TypedArray has to be recycled once all values are read.
        array.recycle();
    }

    public void setDownload(Download download) {
        if (download == null) {
            setState(STATE_IDLE);
            return;
        }

        // NONE, ADDED and QUEUED are drawn the same as DOWNLOADING. COMPLETED and FAILED leave
        // progress unchanged, and an unlisted status keeps the current state with no redraw.
        switch (download.getStatus()) {
            case NONE:
            case ADDED:
            case QUEUED:
            case DOWNLOADING:
                setState(STATE_DOWNLOADING);
                setProgressing(download.getProgress());
                return;
            case PAUSED:
                setState(STATE_PAUSED);
                setProgressing(download.getProgress());
                return;
            case COMPLETED:
                setState(STATE_COMPLETED);
                return;
            case FAILED:
                setState(STATE_FAILED);
                return;
            case DELETED:
            case REMOVED:
            case CANCELLED:
                setState(STATE_IDLE);
                return;
            default:
        }
    }

    @Override
    public final void onClick(View v) {
        // The branches are checked in order. Idle starts regardless of max. Pause and resume
        // toggle only while progress is below max. When progress equals max, any other state
        // becomes completed, so a failed button at full progress completes instead of retrying.
        int progress = getProgress();
        int max = getMax();

        if (progress >= 0 && state == STATE_IDLE) {
            if (activity == null) {
                state = STATE_DOWNLOADING;
                if (stateChangeListener != null) {
                    stateChangeListener.onStart();
                }
            } else {
                // While the dialogs are open the state stays idle. If the network is unavailable,
                // only the wifi dialog is shown and the state is never changed.
                DialogUtils.showAgreementDialog(v.getContext(), new AgreementCallback() {
                    @Override
                    public void onAgreed() {
                        if (CommonUtils.isNetworkAvailable(getActivity(ProgressButton.this))) {
                            DialogUtils.showWatchVideoDialog(getActivity(ProgressButton.this), new AdCallback() {
                                @Override
                                public void onAdClosed(boolean rewarded) {
                                    if (rewarded) {
                                        DialogUtils.showLongToast(v.getContext(), StringIds.rewardedMessage);
                                    }
                                    // onStart fires after the ad closes whether or not it was
                                    // rewarded. No redraw is scheduled here, so the new state
                                    // appears on the next invalidation.
                                    state = STATE_DOWNLOADING;
                                    if (stateChangeListener != null) {
                                        stateChangeListener.onStart();
                                    }
                                }
                            }, false);
                        } else {
                            DialogUtils.showWifiDialog(getActivity(ProgressButton.this), false);
                        }
                    }
                });
            }
        } else if (progress >= 0 && progress < max && state == STATE_DOWNLOADING) {
            state = STATE_PAUSED;
            if (stateChangeListener != null) {
                stateChangeListener.onPause();
            }
        } else if (progress >= 0 && progress < max && state == STATE_PAUSED) {
            state = STATE_DOWNLOADING;
            if (stateChangeListener != null) {
                stateChangeListener.onResume();
            }
        } else if (progress == max) {
            // callbackFired is not set here, so the following redraw in drawCompleted can report
            // onComplete again.
            state = STATE_COMPLETED;
            if (stateChangeListener != null) {
                stateChangeListener.onComplete();
            }
        } else if (state == STATE_FAILED) {
            state = STATE_DOWNLOADING;
            if (stateChangeListener != null) {
                stateChangeListener.onRetry();
            }
        }

        // A redraw is scheduled after every click, including the dialog path, where the state has
        // not yet changed.
        postInvalidateDelayed(40L);
    }

    public final void setState(int newState) {
        state = newState;
        // Example: completed, then completed again keeps the flag true; completed, then
        // downloading, then completed clears it, so onComplete fires again on the next draw.
        callbackFired = callbackFired && newState == STATE_COMPLETED;
        postInvalidateDelayed(10L);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        switch (state) {
            case STATE_DOWNLOADING:
                drawProgressing(canvas);
                return;
            case STATE_PAUSED:
                drawPaused(canvas);
                return;
            case STATE_COMPLETED:
                drawCompleted(canvas);
                return;
            case STATE_FAILED:
                drawFailed(canvas);
                return;
            case STATE_IDLE:
                drawIdle(canvas);
                return;
            default:
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width and height read from the view itself include padding, so padding is subtracted
        // here, matching the padding translation in every draw method.
        width = getWidth() - getPaddingLeft() - getPaddingRight();
        height = getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setStateChangeListener(StateChangeListener listener) {
        stateChangeListener = listener;
    }

    /**
     * Static accessors used by the anonymous callbacks in onClick to reach this button's fields.
     */
    public static Activity getActivity(ProgressButton button) {
        return button.activity;
    }

    /**
     * Writes state without clearing callbackFired or scheduling a redraw, unlike setState.
     */
    public static int setStateValue(ProgressButton button, int newState) {
        button.state = newState;
        return newState;
    }

    public static StateChangeListener getStateChangeListener(ProgressButton button) {
        return button.stateChangeListener;
    }
}
