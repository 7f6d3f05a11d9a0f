package com.ixlerel.dev28577.app828396;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

/** Puts the given space, in dp, between neighbouring items: half of it on each side of each. */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

	private final int halfSpace;

	public SpacingDecoration(Context context, float dp) {
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
		// At density 2, 8 dp is 16 px: 8 px on each side, 16 px between items, and 8 px at the
		// outer edges.
		halfSpace = Math.round(px / 2);
	}

	@Override
	public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
		outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
	}
}
