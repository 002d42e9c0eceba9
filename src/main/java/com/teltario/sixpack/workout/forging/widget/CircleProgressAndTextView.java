/*
 * Draws a circular progress ring with centred text inside it. startCountDown starts a linear
 * CountDownAnimation whose applyTransformation writes the elapsed fraction into progress and
 * invalidates the view, so onDraw redraws the ring on every frame. In count-down mode the coloured
 * arc shrinks from a full circle as progress goes from 0 to 1; otherwise it grows. setText
 * measures the text once and caches its baseline, width and height, which onDraw then uses to
 * centre it.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.util.ResourceHelper;

public class CircleProgressAndTextView extends View {

    /**
     * Length of the count-down in seconds, and also the weight of progress in the sweep formula;
     * with baseProgress at 0 the sweep is simply 360 times progress, or 360 times (1 - progress)
     * when counting down.
     */
    private       float       countDownSeconds = 10F;
    private       boolean     countDown        = false;
    private       float       baseProgress;
    private       float       progress;
    /**
     * Read once from the application resources when the view is built; setCircleProgressColor
     * replaces it for later draws.
     */
    private       int         progressColor    = CoachApplication.getInstance().getResources().getColor(R.color.common_component_color);
    private final int         strokeWidth      = ResourceHelper.dpToPx(6);
    private       String      text;
    private       int         textSize         = ResourceHelper.dpToPx(40);
    private       float       textBaseline;    // 文字baseline到view顶端的距离
    private       float       textWidth;
    private       float       textHeight;
    private       boolean     hasSubText;
    private       String      subText;
    private       int         subTextSize      = ResourceHelper.dpToPx(14);
    private       float       subTextWidth;
    private       float       subTextHeight;

    /**
     * Both objects are reused on every draw instead of allocated in onDraw, so each drawing step
     * must set the paint style, colour and size it needs before drawing.
     */
    private final RectF        arcBounds        = new RectF();
    private final Paint        paint            = new Paint();

    public CircleProgressAndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Switches to count-down mode and resets baseProgress before animating; the duration is in
     * milliseconds, so 10F gives a 10000 ms animation.
     */
    public final void startCountDown(float countDownSeconds) {
        setCountDown(true);
        this.countDownSeconds = countDownSeconds;
        baseProgress = 0.0F;
        // Stops any running animation so an earlier CountDownAnimation no longer writes progress.
        clearAnimation();

        Animation animation = new CircleProgressAndTextView.CountDownAnimation();
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration((long) (countDownSeconds * 1000.0F));
        this.startAnimation(animation);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        int minValue;
        int maxValue;
        // The ring is drawn in a square whose side is the smaller dimension: for 300x200 both
        // values become 200, and for 200x200 both are 200, so the square sits at the top-left
        // corner.
        if (width != height) {
            minValue = Math.min(width, height);
            maxValue = minValue;
        } else {
            maxValue = width;
            minValue = height;
        }

        this.paint.setAntiAlias(true);
        canvas.drawColor(Color.TRANSPARENT);
        // Insets the bounds by half the stroke (integer division) so the stroke is not clipped at
        // the edges; an 18 px stroke in a 200 px square gives bounds 9 to 191.
        this.arcBounds.left = (float) (strokeWidth / 2);
        this.arcBounds.top = (float) (strokeWidth / 2);
        this.arcBounds.right = (float) (maxValue - strokeWidth / 2);
        this.arcBounds.bottom = (float) (minValue - strokeWidth / 2);
        // Paints a white filled disc first, then a white full-circle stroke as the track, then the
        // coloured progress arc over that track.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.WHITE);
        canvas.drawArc(this.arcBounds, -90.0F, 360.0F, false, this.paint);
        this.paint.setColor(Color.WHITE);
        this.paint.setStrokeWidth((float) strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(this.arcBounds, -90.0F, 360.0F, false, this.paint);
        this.paint.setColor(progressColor);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // Sweep starts at -90 degrees, the top of the circle, and runs clockwise; with
        // countDownSeconds 10, baseProgress 0 and progress 0.25, count-down sweeps
        // 360*(10*0.75)/10 = 270 degrees and count-up sweeps 90.
        if (this.countDown) {
            canvas.drawArc(this.arcBounds, -90.0F, 360.0F * ((countDownSeconds * (1.0F - progress) + baseProgress) / (countDownSeconds + this.baseProgress)), false, this.paint);
        } else {
            canvas.drawArc(this.arcBounds, -90.0F, 360.0F * ((countDownSeconds * this.progress + baseProgress) / (countDownSeconds + this.baseProgress)), false, this.paint);
        }

        // Text always uses the resource colour, even after setCircleProgressColor has changed the
        // ring colour.
        this.paint.setColor(CoachApplication.getInstance().getResources().getColor(R.color.common_component_color));
        if (this.text != null && !this.text.isEmpty()) {
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setFakeBoldText(true);
            // With sub-text the pair is centred together: the main text starts at centre -
            // (textWidth + subTextWidth)/2, and the sub-text x works out to the main text's right
            // edge, so the two sit side by side.
            if (this.hasSubText) {
                this.paint.setTextSize((float) this.textSize);
                // y is a baseline: centre minus half the text height gives the top of the text
                // box, and textBaseline moves down to the baseline; in a 200 px square with
                // textHeight 50 and textBaseline 40 it is 100 - 25 + 40 = 115.
                canvas.drawText(this.text, (float) (maxValue / 2) - (this.textWidth + this.subTextWidth) / 2.0F, (float) (minValue / 2) - this.textHeight / 2.0F + this.textBaseline, this.paint);
                this.paint.setFakeBoldText(false);
                this.paint.setTextSize((float) subTextSize);
                canvas.drawText(subText, (float) (maxValue / 2 + this.textWidth / 2.0F - this.subTextWidth / 2.0F), minValue / 2 + this.textHeight / 2.0F - this.subTextHeight / 2.0F, this.paint);
            } else {
                this.paint.setTextSize((float) this.textSize);
                canvas.drawText(this.text, (float) (maxValue / 2) - this.textWidth / 2.0F, (float) (minValue / 2) - this.textHeight / 2.0F + this.textBaseline, this.paint);
            }
        }

    }

    /**
     * Does not invalidate, so the new colour appears on the next redraw.
     */
    public void setCircleProgressColor(int color) {
        this.progressColor = color;
    }

    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    /**
     * Measures with the current textSize, so setTextSize must be called before setText for the
     * cached metrics to match what onDraw draws.
     */
    public void setText(String text) {
        this.text = text;
        this.paint.setTextSize(this.textSize);
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        this.textBaseline = fontMetrics.leading - fontMetrics.ascent;
        this.textWidth = this.paint.measureText(this.text);
        fontMetrics = this.paint.getFontMetrics();
        this.textHeight = fontMetrics.descent - fontMetrics.ascent;
        this.invalidate();
    }

    /**
     * Does not re-measure or redraw; the cached width and height stay from the last setText until
     * setText is called again.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Applies no transformation to the view; it only uses the animation clock to drive progress.
     */
    private final class CountDownAnimation extends Animation {
        private CountDownAnimation() {
        }

        /**
         * interpolatedTime runs from 0 to 1 under the linear interpolator; invalidate schedules
         * onDraw so the ring follows each frame.
         */
        protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
            CircleProgressAndTextView.this.progress = interpolatedTime;
            CircleProgressAndTextView.this.invalidate();

        }

        public final void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }
    }
}
