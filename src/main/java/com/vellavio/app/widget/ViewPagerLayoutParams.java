/*
 * Layout parameters for MyViewPager children: the no-arg form fills the parent in both directions,
 * and the XML form reads gravity from the first attribute of MyViewPager.LAYOUT_ATTRS, defaulting
 * to Gravity.TOP.
 */
package com.vellavio.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public class ViewPagerLayoutParams extends ViewGroup.LayoutParams {
	public boolean isDecor;

	public int gravity;

	float widthFactor = 0.f;

	int childIndex;

	int position;

	boolean needsMeasure;

	public ViewPagerLayoutParams() {
		super(MATCH_PARENT, MATCH_PARENT);
	}

	public ViewPagerLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);

		final TypedArray a = context.obtainStyledAttributes(attrs, MyViewPager.LAYOUT_ATTRS);
		gravity = a.getInteger(0, Gravity.TOP);
		// The TypedArray must be recycled once read so the system can reuse it.
		a.recycle();
	}
}
