/*
 * Recycler view decoration that draws a divider drawable under each visible child. The divider
 * spans the list's inner width, inset by fixed left and right margins.
 */
package me.ixrora.digitalnikiosk.views;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int marginLeft = 0, marginRight = 0;

    public SimpleDividerItemDecoration(Drawable divider, int left, int right) {
        mDivider = divider;
        marginLeft = left;
        marginRight = right;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The horizontal bounds are the same for every row. For example, width 400 with padding 8
        // on each side and margins 16 and 0 gives left 24 and right 392.
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts at the child's bottom plus its bottom margin and is as tall as
            // the drawable's intrinsic height. It is drawn over the content, and no item offset
            // reserves space for it.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
