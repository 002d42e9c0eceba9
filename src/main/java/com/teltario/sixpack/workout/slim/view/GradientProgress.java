/*
 * Draws a horizontal progress bar from a bitmap, with tick marks and number labels beneath it at
 * the split points. Above the bar it draws a triangle arrow and a rounded label showing the
 * current progress, plus a description text. Values map linearly onto x positions between
 * startProgress and maxProgress across the width minus sidePadding. onMeasure sets textHeight,
 * which onDraw uses to lift the bar above the split labels, so a measure pass must come before
 * drawing. Setters store the value and call invalidate, and progress and maxProgress are rounded
 * to one decimal.
 */
package com.teltario.sixpack.workout.slim.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.util.ResourceHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GradientProgress extends View {
  /**
   * Values along the bar where ticks and labels are drawn; setSplitPoint replaces the list object
   * itself.
   */
  List<Float> splitPoints = new ArrayList<>();
  Rect textBounds = new Rect();
  private String des;
  private float arrowSize;
  //平分线文字大小
  private float splitTextSize;
  private float bottomMargin;
  private float gap;
  private int textHeight;
  private float desTextSize;
  private int textColor;
  private float startProgress;
  private float progressTextSize;
  private float progress;
  private float maxProgress;
  private float labelHeight;
  private Paint arrowPaint;
  /**
   * Total horizontal padding, half on each side of the bar; it is also the width of the progress
   * label.
   */
  private float sidePadding;
  private Path arrowPath;
  private Paint textPaint;
  private Paint splitPaint;
  private Bitmap barBitmap;
  private Paint linePaint;

  public GradientProgress(Context context) {
    this(context, null);
  }

  public GradientProgress(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public GradientProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    maxProgress = 100;
    des = "";
    sidePadding = ResourceHelper.dpToPx(38.0F);
    labelHeight = ResourceHelper.dpToPx(16.0F);
    progressTextSize = ResourceHelper.dpToPx(12.0F);
    desTextSize = ResourceHelper.dpToPx(12.0F);
    textColor = Color.WHITE;
    gap = ResourceHelper.dpToPx(2.0F);
    arrowPath = new Path();
    splitTextSize = 12 * ResourceHelper.getDensity();
    bottomMargin = 5 * ResourceHelper.getDensity();
    splitPaint = new Paint();
    // The bitmap's height sets the line stroke width and the arrow size, so it must be loaded
    // before those lines.
    barBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_app_health_progressbar);
    linePaint = new Paint();
    linePaint.setAntiAlias(true);
    linePaint.setColor(Color.parseColor("#0d000000"));
    linePaint.setStrokeWidth(barBitmap.getHeight());
    // For example, a 20px bar gives a 16px arrow.
    arrowSize = barBitmap.getHeight() * 0.8f;
    arrowPaint = new Paint();
    arrowPaint.setAntiAlias(true);

    textPaint = new Paint();
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(progressTextSize);
    textPaint.setColor(textColor);

    splitPaint.setAntiAlias(true);
    splitPaint.setTextSize(splitTextSize);
    splitPaint.setColor(
        CoachApplication.getInstance().getResources().getColor(R.color.COLOR_BEC9CE));
  }

  public String getDes() {
    return des;
  }

  public float getMaxProgress() {
    return maxProgress;
  }

  public float getProgress() {
    return progress;
  }

  public List<Float> getSplitPoint() {
    return splitPoints;
  }

  public float getStartProgress() {
    return startProgress;
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    //缩放原图以适配宽度
    int bitmapWidth = barBitmap.getWidth();
    int measuredWidth = getMeasuredWidth();
    // Rescales the bitmap to the measured width minus sidePadding, keeping its height. After that
    // the condition no longer holds, so later draws skip the rescale until the width changes.
    if (measuredWidth != bitmapWidth + sidePadding) {
      barBitmap = Bitmap.createScaledBitmap(barBitmap, (int) (measuredWidth - sidePadding),
          barBitmap.getHeight(), false);
    }

    // The bar sits above bottomMargin and the split label row, inset by half the padding on each
    // side.
    canvas.drawBitmap(barBitmap, sidePadding / 2,
        getMeasuredHeight() - barBitmap.getHeight() - bottomMargin - textHeight, new Paint());

    int size = splitPoints.size();

    // Pixels per progress unit: e.g. width 400px, sidePadding 100px and range 0..100 give 3px per
    // unit.
    float unitWidth = (getMeasuredWidth() - sidePadding) / (maxProgress - startProgress);

    for (int i = 0; i < size; i++) {
      Float x = splitPoints.get(i);
      //计算坐标点偏移
      float offset = (x - startProgress) * unitWidth;
      // Each tick is a 3dp horizontal segment along the bar's vertical centre, stroked as thick as
      // the bar in the translucent line paint.
      canvas.drawLine(
          offset + sidePadding / 2,
          getMeasuredHeight() - textHeight - bottomMargin - barBitmap.getHeight() / 2,
          offset + sidePadding / 2 + ResourceHelper.dpToPx(3.0F),
          getMeasuredHeight() - textHeight - bottomMargin - barBitmap.getHeight() / 2, linePaint);

      //绘制下方文字
      splitPaint.getTextBounds(String.valueOf(x), 0, String.valueOf(x).length(), textBounds);
      // The label is centred under its tick, with its baseline at the view's bottom edge.
      canvas.drawText(String.valueOf(x),
          offset + sidePadding / 2 + ResourceHelper.dpToPx(3.0F) / 2 - textBounds.width() / 2,
          getMeasuredHeight(), splitPaint);
    }

    // Zero progress draws no arrow, label or description.
    if (progress == 0) return;
    // The offset is clamped to the bar's length: progress 120 on a 0..100 range at 3px per unit
    // gives 360, which is capped at 300.
    float translateX = Math.min(
        Math.max((getMeasuredWidth() - sidePadding) / (maxProgress - startProgress) * (progress
            - startProgress), 0), getMeasuredWidth() - sidePadding);
    float maxTextHeight = Math.max(labelHeight, desTextSize);
    arrowPath.reset();
    // The triangle points down, with its tip arrowSize below its base, which sits just under the
    // label row plus gap.
    arrowPath.moveTo(sidePadding / 2 + translateX + ResourceHelper.dpToPx(3.0F) / 2,
        gap + maxTextHeight + arrowSize);
    arrowPath.lineTo(sidePadding / 2 + translateX + ResourceHelper.dpToPx(3.0F) / 2 + arrowSize / 2,
        gap + maxTextHeight);
    arrowPath.lineTo(sidePadding / 2 + translateX + ResourceHelper.dpToPx(3.0F) / 2 - arrowSize / 2,
        maxTextHeight + gap);
    arrowPath.close();
    //计算translateX 是否超过自身宽度

    int color = barBitmap.getPixel(Math.min((int) translateX,
            barBitmap.getWidth() - ResourceHelper.dpToPx(5.0F)),
        barBitmap.getHeight() / 2);
    // The arrow, label and description all take the bar bitmap's colour at the progress position,
    // sampled at mid-height and held 5dp inside the right edge.
    arrowPaint.setColor(color);
    canvas.drawPath(arrowPath, arrowPaint);

    // The label is sidePadding wide and starts at translateX, so it is centred over the arrow tip
    // at translateX + sidePadding/2.
    RectF rectF = new RectF(ResourceHelper.dpToPx(3.0F) / 2 + translateX, 0,
        ResourceHelper.dpToPx(3.0F) / 2 + translateX + sidePadding, labelHeight);

    canvas.drawRoundRect(rectF, Math.min(labelHeight, sidePadding) / 2,
        Math.min(labelHeight, sidePadding) / 2, arrowPaint);

    String progressString = String.valueOf(progress);
    textPaint.setTextSize(progressTextSize);
    textPaint.getTextBounds(progressString, 0, progressString.length(), textBounds);
    textPaint.setColor(textColor);

    // The progress text is centred in the label, shifted 1dp left, with its baseline set so that
    // its bounds sit vertically centred.
    canvas.drawText(progressString,
        sidePadding / 2 + translateX + ResourceHelper.dpToPx(3.0F) / 2 - textBounds.width() / 2
            - ResourceHelper.dpToPx(1.0F), labelHeight / 2 + textBounds.height() / 2, textPaint);
    textPaint.setTextSize(desTextSize);
    textPaint.setColor(color);
    textPaint.getTextBounds(des, 0, des.length(), textBounds);
    //判断是否超出去了
    if (sidePadding + translateX + ResourceHelper.dpToPx(3.0F) / 2 + gap + textBounds.width()
        > getMeasuredWidth()) {
      canvas.drawText(des,
          translateX + ResourceHelper.dpToPx(3.0F) / 2 - gap - textBounds.width(),
          labelHeight / 2 + textBounds.height() / 2, textPaint);
    } else {
      canvas.drawText(des,
          translateX + sidePadding + ResourceHelper.dpToPx(3.0F) / 2 + gap,
          labelHeight / 2 + textBounds.height() / 2, textPaint);
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
    int width = 0;
    int height = 0;
    // The split labels' height is needed to place the bar, whatever the height mode.
    splitPaint.getTextBounds("0", 0, 1, textBounds);
    textHeight = textBounds.height();
    switch (widthSpecMode) {
      case MeasureSpec.EXACTLY:
        width = widthSpecSize;
        break;
      case MeasureSpec.AT_MOST:
      case MeasureSpec.UNSPECIFIED:
        // Without an exact width, the view asks for the bitmap's width plus padding.
        width = (int) (barBitmap.getWidth() + sidePadding);
        break;
    }
    switch (heightSpecMode) {
      case MeasureSpec.EXACTLY:
        height = heightSpecSize;
        break;
      case MeasureSpec.AT_MOST:
      case MeasureSpec.UNSPECIFIED:
        // The natural height stacks the label row, gap, arrow, bar, bottom margin and split label
        // text.
        height = (int) (barBitmap.getHeight() + arrowSize + Math.max(labelHeight, desTextSize) + gap
            + bottomMargin + textHeight);
        break;
    }
    setMeasuredDimension(width, height);
  }

  public void setDes(String des) {
    this.des = des;
    invalidate();
  }

  public void setMaxProgress(float maxProgress) {
    BigDecimal bigDecimal = new BigDecimal(maxProgress);
    // Rounded HALF_UP to one decimal place, e.g. 72.36 becomes 72.4.
    this.maxProgress = (float) bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    invalidate();
  }

  public void setProgress(float progress) {
    BigDecimal bigDecimal = new BigDecimal(progress);
    // The same rounding applies here; this one-decimal value is what onDraw prints in the label.
    this.progress = (float) bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    invalidate();
  }

  public void setSplitPoint(List<Float> splitPoint) {
    this.splitPoints = splitPoint;
    invalidate();
  }

  public void setStartProgress(float startProgress) {
    this.startProgress = startProgress;
    invalidate();
  }
}
