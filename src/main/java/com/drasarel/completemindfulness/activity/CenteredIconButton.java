package com.drasarel.completemindfulness.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

/**
 * A button whose left compound drawable is drawn centred together with its text, instead of at
 * the button's left edge.
 */
public class CenteredIconButton extends Button {

	public CenteredIconButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only a button with a left drawable is re-laid out; one without keeps the gravity its
		// layout gives it.
		if (getCompoundDrawables()[0] != null) {
			// Lay the icon and text out from the left; onDraw shifts both by half the free width.
			setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable left = getCompoundDrawables()[0];
		if (left != null) {
			// Icon, gap and text measured as one line. For example, a 24 px icon, 8 px padding and
			// 100 px of text give 132.
			float contentWidth = left.getIntrinsicWidth() + getCompoundDrawablePadding()
					+ getPaint().measureText(getText().toString());
			float freeWidth = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;
			// Clamped at zero, so content wider than the space is drawn from the left padding and
			// not shifted left past it.
			canvas.translate(Math.max(0, freeWidth) / 2, 0);
		}
		super.onDraw(canvas);
	}
}
