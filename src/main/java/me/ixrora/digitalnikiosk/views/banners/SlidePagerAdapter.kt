/*
 * Supplies one banner page per ad to a ViewPager. Each page shows the sponsor image, or a default
 * drawable when the ad has none. Tapping a page logs an analytics event and opens the ad's link
 * when the network is available, and otherwise shows a no-connection message through the hosting
 * activity. Pages are added to and removed from the container directly, and each page's view
 * serves as its own key.
 */
package me.ixrora.digitalnikiosk.views.banners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import me.ixrora.digitalnikiosk.R
import me.ixrora.digitalnikiosk.data.Ad
import me.ixrora.digitalnikiosk.databinding.PageBannerBinding
import me.ixrora.digitalnikiosk.ui._base.BaseActivity
import me.ixrora.digitalnikiosk.utils.Analytics
import me.ixrora.digitalnikiosk.utils.GoTo
import me.ixrora.digitalnikiosk.utils.helpers.Helper

class SlidePagerAdapter(private val mContext: Context, private val dataList: List<Ad>) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val binding = PageBannerBinding.inflate(LayoutInflater.from(mContext), collection, false)

        val ad = dataList[position]
        // The network is checked at tap time, not when the page is built.
        binding.root.setOnClickListener {
            if (Helper.isNetworkAvailable(mContext)) {
                // The analytics event is sent before navigation, using the ad's bin and link.
                Analytics.sendSponsorBannerClickEvent(ad.bin,ad.linkAd!!)
                GoTo.web(mContext, ad.text, ad.linkAd)
            } else {
                (mContext as BaseActivity).showSnackBar(R.string.no_connection)
            }
        }

        if (ad.sponsorImg == null) {
            binding.banner.setImageResource(R.drawable.default_banner)
        } else {
            Glide.with(mContext).load(ad.sponsorImg).into(binding.banner)
        }

        // PagerAdapter requires instantiateItem to add the page itself; the view is inflated with
        // attachToParent false and added here.
        collection.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * instantiateItem returns the root view as its key, so matching is done by identity.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
