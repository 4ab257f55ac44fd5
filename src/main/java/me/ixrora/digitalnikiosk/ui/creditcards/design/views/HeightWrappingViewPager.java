package me.ixrora.digitalnikiosk.ui.creditcards.design.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height is the measured height of its first child page. Only that first child is
 * consulted, and at least one page must be attached before measuring, because getChildAt(0) is
 * dereferenced without a check.
 */
public class HeightWrappingViewPager extends ViewPager {

    public HeightWrappingViewPager(Context context) {
        super(context);
    }

    public HeightWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super has to be called in the beginning so the child views can be initialized.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Now super will work with properly measured child
        // Get first child
        View firstChild = getChildAt(0);

        // Measure child
        firstChild.measure(widthMeasureSpec, heightMeasureSpec);

        // Now calculate needed height
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(firstChild.getMeasuredHeight(), MeasureSpec.EXACTLY);

        // Measure again with the child's height
        super.onMeasure(widthMeasureSpec, childHeightMeasureSpec);
    }

}
