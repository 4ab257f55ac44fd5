/*
 * Shows advertisement banners in a looping pager that scrolls by itself and has a page indicator.
 * It builds the slide list, attaches the adapter, starts an auto-scroller bound to the caller's
 * lifecycle, pauses scrolling while the pager is being touched, and shows the indicator only when
 * there is more than one slide.
 */
package me.ixrora.digitalnikiosk.views.banners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.kenilt.loopingviewpager.scroller.AutoScroller
import me.ixrora.digitalnikiosk.R
import me.ixrora.digitalnikiosk.data.Ad
import me.ixrora.digitalnikiosk.data.Web
import me.ixrora.digitalnikiosk.databinding.LoopingBannersBinding

class LoopingBanners : ConstraintLayout {

    private lateinit var binding: LoopingBannersBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = LoopingBannersBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Meant to be called after inflation. Each call replaces the adapter and creates a new
     * AutoScroller.
     */
    fun startSlides(slides: ArrayList<Ad>, lifecycle: Lifecycle) {

        val slidesList = ArrayList<Ad>()

        // With no ads supplied, a single slide linking to the user manual is shown, so the pager
        // is never empty.
        if (slides.isEmpty()) {
            slidesList.add(Ad(text = context.getString(R.string.user_manual), linkAd = Web.KORISNICKO_UPUTSTVO()))
        } else {
            slidesList.addAll(slides)
        }

        binding.pager.adapter = SlidePagerAdapter(binding.pager.context, slidesList.toList())

        val autoScroller = AutoScroller(binding.pager, lifecycle, 3000)
        // Pause auto-scrolling while touched, resume when the finger is lifted or the touch is cancelled
        binding.pager.setOnTouchListener { _, event ->
            autoScroller.isAutoScroll = event.actionMasked == MotionEvent.ACTION_UP ||
                event.actionMasked == MotionEvent.ACTION_CANCEL
            // Returning false leaves the touch unconsumed, so the pager still handles swipes.
            false
        }

        binding.indicator.attachViewPager(binding.pager)
        // A single slide gets no indicator.
        binding.indicator.visibility = if (slidesList.size > 1) View.VISIBLE else View.GONE
    }
}
