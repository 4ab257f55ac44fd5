// Stand-in for LoopingViewPager's AutoScroller (package com.kenilt.loopingviewpager), not served by
// the registry: moves a ViewPager to its next page every interval while the lifecycle is resumed
// and auto-scroll is on, from the last page back to the first.
package com.kenilt.loopingviewpager.scroller;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AutoScroller {

    private final ViewPager viewPager;
    private final Lifecycle lifecycle;
    private final long intervalMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextPage = this::showNextPage;
    private boolean autoScroll = true;

    public AutoScroller(ViewPager viewPager, Lifecycle lifecycle, long intervalMillis) {
        this.viewPager = viewPager;
        this.lifecycle = lifecycle;
        this.intervalMillis = intervalMillis;
        // Added while already resumed, the observer gets ON_RESUME at once. ON_PAUSE comes before
        // any ON_DESTROY, so nothing is left posted once the lifecycle ends.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                restart();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                handler.removeCallbacks(nextPage);
            }
        });
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    /** Turned back on, the next page comes a whole interval later. */
    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        if (autoScroll && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            restart();
        }
    }

    private void restart() {
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, intervalMillis);
    }

    private void showNextPage() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (autoScroll && adapter != null && adapter.getCount() > 1) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
        }
        handler.postDelayed(nextPage, intervalMillis);
    }
}
