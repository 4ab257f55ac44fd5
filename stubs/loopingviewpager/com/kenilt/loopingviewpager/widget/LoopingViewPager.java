// Stand-in for LoopingViewPager (package com.kenilt.loopingviewpager), not served by the registry:
// the pager of the banners, a plain ViewPager over the adapter's own pages. The looping the app
// needs (last page back to the first) is done by AutoScroller.
package com.kenilt.loopingviewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {

    public LoopingViewPager(Context context) {
        super(context);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
