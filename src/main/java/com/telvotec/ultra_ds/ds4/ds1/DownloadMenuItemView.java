/*
 * A text menu item that opens DUDSownloadingListActivity on tap and shows its own text as a toast
 * on long press. It draws a small red dot over its top-right area while any download is
 * unfinished. refreshDownloads asks FetchRegistry for downloads in
 * DownloadHelper.UNFINISHED_STATUS_LIST and sets the nested BadgeDrawable's visibility from the
 * result. It runs on every window focus change and after each completed download reported to the
 * listener, which is added to FetchRegistry on attach and removed on detach. onMeasure places the
 * badge, and draw paints it after the text.
 */
package com.telvotec.ultra_ds.ds4.ds1;

import app.download.manager.FetchRegistry;
import app.download.callback.ResultConsumer;
import app.launcher.DownloadHelper;
import app.launcher.GameDataUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.telvotec.ultra_ds.ds2.ds3.DUDSownloadingListActivity;

import java.util.List;

import timber.log.Timber;

public class DownloadMenuItemView extends AppCompatTextView {

    /**
     * Obtained lazily by refreshDownloads; attach and detach call
     * FetchRegistry.Companion.getInstance() directly instead.
     */
    public FetchRegistry fetch;
    public BadgeDrawable badgeDrawable;

    public DownloadMenuItemView(Context context) {
        this(context, null);
    }

    public DownloadMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Size 20 with a single-space text: TextUtils.isEmpty(" ") is false, so setText makes it
        // at least 20×20, a circle, instead of the smaller empty-text dot; it starts hidden.
        this.badgeDrawable = new BadgeDrawable(20, Color.RED);
        this.badgeDrawable.setText(" ");
        this.badgeDrawable.setBadgeVisible(false);
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), DUDSownloadingListActivity.class));
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                // Any Exception or Error while building or showing the toast is ignored, and the
                // long press is still reported as consumed by returning true.
                try {
                    Toast toast = Toast.makeText(v.getContext(), DownloadMenuItemView.this.getText(), Toast.LENGTH_SHORT);
                    // The toast sits near the top, offset by 70 dp converted to pixels, for
                    // example 140 px at density 2.0.
                    toast.setGravity(Gravity.TOP, 0, (int) (70.0f * DownloadMenuItemView.this.getResources().getDisplayMetrics().density));
                    toast.show();
                } catch (Exception e) {
                } catch (Error e2) {
                }
                return true;
            }
        });
    }

    public final void refreshDownloads() {
        if (this.fetch == null) {
            this.fetch = FetchRegistry.Companion.getInstance();
        }
        // The result comes back through a callback: the badge shows whenever the list is
        // non-empty, and both the drawable and the view are invalidated so the change is
        // repainted.
        this.fetch.getDownloadsWithStatus(DownloadHelper.UNFINISHED_STATUS_LIST, new ResultConsumer<List<Download>>() {
            public void onResult(List<Download> downloads) {
                DownloadMenuItemView.this.badgeDrawable.setBadgeVisible(downloads.size() > 0);
                DownloadMenuItemView.this.badgeDrawable.invalidateSelf();
                DownloadMenuItemView.this.invalidate();
            }
        });
    }

    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawing after super puts the badge on top of the text and compound drawables.
        this.badgeDrawable.draw(canvas);
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Timber.d("DownloadMenuItemView onAttachedToWindow");
        // The completion listener is subscribed only while the view is attached to a window.
        FetchRegistry.Companion.getInstance().addListener(this.fetchListener);
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Timber.d("DownloadMenuItemView onDetachedFromWindow");
        // The same listener object added on attach is removed here, which stops refreshes for a
        // view that is no longer in a window.
        FetchRegistry.Companion.getInstance().removeListener(this.fetchListener);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Index 1 of getCompoundDrawables is the top drawable. When it is present, x is the right
        // edge of that icon if the icon is centred horizontally: width 200 and icon width 48 give
        // x = 124.
        if (getCompoundDrawables()[1] != null) {
            this.badgeDrawable.positionBadge((getCompoundDrawables()[1].getIntrinsicWidth() + width) / 2, getPaddingTop(), width);
            return;
        }
        // Without a top drawable, the same midpoint formula uses the width of the first text line,
        // so text 100 px wide in a 200 px view gives x = 150.
        this.badgeDrawable.positionBadge(((int) getLayout().getLineWidth(0)+width)/2, getPaddingTop(), width);

    }

    /** Rounded badge drawn over the top-right part of the menu item. */
    public static class BadgeDrawable extends GradientDrawable {
        /**
         * Nominal badge height in pixels; the text size, padding and right margin are all derived
         * from it.
         */
        public int size;
        public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        public String text;
        public boolean visible;

        public BadgeDrawable(int size, int backGroundColor) {
            setColor(backGroundColor);
            this.textPaint.setColor(Color.WHITE);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setTextSize(size * 0.8f);
            this.size = size;
        }

        /**
         * Centres the badge on (x, y), but the left edge is capped at w minus the badge width
         * minus 20% of size, and the top never goes below 0. For a 20×20 badge with x 124, y 8 and
         * w 200: left = min(114, 176) = 114, top = max(0, -2) = 0.
         */
        public void positionBadge(int x, int y, int w) {
            Rect bounds = getBounds();
            bounds.offsetTo(Math.min(x - (bounds.width() / 2), (w - bounds.width()) - ((int) (this.size * 0.2f))), Math.max(0, y - (bounds.height() / 2)));
            setBounds(bounds);
        }

        /**
         * Keeps the top-left corner and changes only width and height; setBounds triggers
         * onBoundsChange, which recomputes the corner radius.
         */
        public void setBadgeSize(int w, int h) {
            Rect rect = getBounds();
            setBounds(rect.left, rect.top, rect.left + w, rect.top + h);
            invalidateSelf();
        }

        public void setText(String text) {
            this.text = text;
            if (TextUtils.isEmpty(text)) {
                // Empty or null text gives a square dot 65% of size, for example 13×13 for size
                // 20.
                int newLength = (int) (this.size * 0.65d);
                setBadgeSize(newLength, newLength);
                return;
            }
            // Otherwise the width is the text width plus 40% of size, never less than size: for
            // size 20, a 30 px string gives 38×20 and a narrow one stays 20×20.
            setBadgeSize(Math.max((int) (this.textPaint.measureText(this.text) + this.size * 0.4d), this.size), this.size);
        }

        public void setBadgeVisible(boolean visible) {
            // Only a real change invalidates, so repeated calls with the same value do not ask for
            // a redraw.
            if (this.visible != visible) {
                invalidateSelf();
            }
            this.visible = visible;
        }

        public void draw(Canvas canvas) {
            if (this.visible) {
                super.draw(canvas);
                if (!TextUtils.isEmpty(this.text)) {
                    // Ascent is negative, so subtracting half of descent plus ascent lowers the
                    // baseline until the glyphs are vertically centred in the bounds.
                    canvas.drawText(this.text, getBounds().exactCenterX(), getBounds().exactCenterY() - ((this.textPaint.descent() + this.textPaint.ascent()) / 2.0f), this.textPaint);
                }
            }
        }

        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // A radius of half the height fully rounds the short sides, so a square badge becomes
            // a circle and a wider one a pill.
            setCornerRadius(getBounds().height() / 2.0f);
        }
    }

    /**
     * Each completed download is recorded through GameDataUtils and then triggers a fresh query,
     * which hides the badge once nothing unfinished is left.
     */
    public final FetchListener fetchListener = new AbstractFetchListener() {
        public void onCompleted(Download download) {
            Timber.d("GameListActivity FetchListener onCompleted");
            GameDataUtils.recordCompletedDownload(DownloadMenuItemView.this.getContext(), download);
            DownloadMenuItemView.this.refreshDownloads();
        }
    };

    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Timber.d("DownloadMenuItemView onWindowFocusChanged");
        // This runs on both gaining and losing focus, so the badge is queried again, for example,
        // when the user comes back from another screen.
        refreshDownloads();
    }
}
