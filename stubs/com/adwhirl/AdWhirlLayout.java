/*
 * Stand-in for the AdWhirl ad SDK's banner layout, which cannot be had here; it shows no ads.
 * It caps its measured size at the maxima it is given and, as its only ad network, calls the
 * AdWhirlInterface when it is attached to a window.
 */
package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout
{
	public interface AdWhirlInterface
	{
		void adWhirlGeneric();
	}

	private AdWhirlInterface adWhirlInterface;
	private int maxWidth, maxHeight;

	public AdWhirlLayout(Activity context, String keyAdWhirl)
	{
		super(context);
	}

	public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface)
	{
		this.adWhirlInterface = adWhirlInterface;
	}

	public void setMaxWidth(int width)
	{
		maxWidth = width;
	}

	public void setMaxHeight(int height)
	{
		maxHeight = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(cap(widthMeasureSpec, maxWidth), cap(heightMeasureSpec, maxHeight));
	}

	private static int cap(int measureSpec, int max)
	{
		int mode = MeasureSpec.getMode(measureSpec);
		if (max <= 0 || (mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(measureSpec) <= max))
			return measureSpec;
		return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		if (adWhirlInterface != null)
			adWhirlInterface.adWhirlGeneric();
	}
}
