/*
 * Draws progress as an arc over the view's background. setMax and setProgress only store a value
 * and invalidate, so onDraw works out the sweep afresh from both on every draw.
 */
package com.drasarel.completemindfulness.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows progress as an arc over its background: progress / max of a full turn, from the top,
 * clockwise.
 */
public class CircularSeekBar extends View {

	private static final float STROKE_WIDTH = 10f;

	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcBounds = new RectF();
	private int max = 100;
	private int progress;

	public CircularSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		arcPaint.setColor(Color.parseColor("#0e7cf4"));
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(STROKE_WIDTH);
	}

	public void setMax(int max) {
		this.max = max;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The sweep divides by max, so a max of zero or less draws no arc at all.
		if (max <= 0) {
			return;
		}
		// The stroke is centred on the arc's path, so insetting by half its width keeps the whole
		// stroke inside the view.
		float inset = STROKE_WIDTH / 2;
		arcBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
		// The arc starts at -90 degrees, the top, and progress is capped at max. For example,
		// progress 15000 of max 60000 sweeps 360 * 15000 / 60000 = 90 degrees.
		canvas.drawArc(arcBounds, -90, 360f * Math.min(progress, max) / max, false, arcPaint);
	}
}
