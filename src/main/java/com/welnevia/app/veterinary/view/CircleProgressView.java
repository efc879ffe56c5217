/*
 * Draws a full background ring and over it an arc from twelve o'clock that grows frame by frame
 * toward the target percentage. setProgress clamps the target and restarts the fill from zero.
 * Each onDraw then adds a step to the shown value and schedules another frame until it reaches the
 * target.
 */
package com.welnevia.app.veterinary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise up to a percentage, growing by the given speed each frame.
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    /**
     * Percentage drawn so far; it stays between 0 and progress because setProgress resets it and
     * onDraw caps it.
     */
    private float shown;
    private int strokeWidth = 10;
    private int radius = 100;
    private int backgroundColor;
    private int startColor;
    private int endColor;
    private int speed = 1;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The percentage to fill, 0 to 100.
     */
    public void setProgress(double progress) {
        this.progress = (float) Math.max(0, Math.min(100, progress));
        shown = 0;
        invalidate();
    }

    public void setStokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        requestLayout();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setColor(int backgroundColor, int startColor, int endColor) {
        this.backgroundColor = backgroundColor;
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size covers the diameter plus one stroke on each side: radius 100 and stroke 10 ask
        // for 220 px, and the parent's spec may still shrink it.
        int size = 2 * (radius + strokeWidth);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(backgroundColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        // The whole arc changes colour at once: while shown is under half the target it uses
        // startColor, afterwards endColor.
        paint.setColor(shown < progress / 2 ? startColor : endColor);
        canvas.drawArc(oval, -90, 360 * shown / 100, false, paint);
        if (shown < progress) {
            // The step is a fixed share of the target. Progress 80 at speed 1 adds 0.8 per frame
            // and arrives after 100 frames, while speed 5 takes 20. A zero target never schedules
            // a frame.
            shown = Math.min(progress, shown + progress * speed / 100f);
            postInvalidateOnAnimation();
        }
    }
}
