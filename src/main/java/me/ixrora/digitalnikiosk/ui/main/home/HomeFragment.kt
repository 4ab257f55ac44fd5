/*
 * Builds the home screen. It inflates the layout, fills a list of service tiles, starts a sponsor
 * banner slideshow and, if a promo code ad exists, shows a promo section. setupModules creates a
 * fixed list of Module entries, each tagged with a short string code, and hands them to
 * ModuleAdapter with this fragment as the listener. A tap comes back through onModuleClicked,
 * which maps the code to an Activity class and starts it. The codes in setupModules and the
 * branches in onModuleClicked must match; any code with no branch opens MainActivity.
 */
package me.ixrora.digitalnikiosk.ui.main.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import me.ixrora.digitalnikiosk.AndroidApp
import me.ixrora.digitalnikiosk.R
import me.ixrora.digitalnikiosk.data.Module
import me.ixrora.digitalnikiosk.databinding.FragmentHomeBinding
import me.ixrora.digitalnikiosk.ui._base.BaseFragment
import me.ixrora.digitalnikiosk.ui.assists.AssistsActivity
import me.ixrora.digitalnikiosk.ui.bills.BillsActivity
import me.ixrora.digitalnikiosk.ui.courses.CoursesActivity
import me.ixrora.digitalnikiosk.ui.e_delivery.EDeliveryActivity
import me.ixrora.digitalnikiosk.ui.events.EventsActivity
import me.ixrora.digitalnikiosk.ui.internet.InternetActivity
import me.ixrora.digitalnikiosk.ui.main.MainActivity
import me.ixrora.digitalnikiosk.ui.parking.ParkingActivity
import me.ixrora.digitalnikiosk.ui.rentacar.RentaCarActivity
import me.ixrora.digitalnikiosk.ui.sava.SavaActivity
import me.ixrora.digitalnikiosk.ui.taxi.TaxiActivity
import me.ixrora.digitalnikiosk.ui.topup.TopUpActivity
import me.ixrora.digitalnikiosk.ui.transfers.TransfersActivity
import me.ixrora.digitalnikiosk.ui.tv.TVActivity
import me.ixrora.digitalnikiosk.ui.uniqa.UniqaActivity
import me.ixrora.digitalnikiosk.utils.GoTo
import me.ixrora.digitalnikiosk.utils.helpers.Helper

class HomeFragment : BaseFragment(), ModuleAdapter.Listener {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// This must be the first step. setupModules and the banner and promo code below all read
		// the lateinit binding field, which throws UninitializedPropertyAccessException if it is
		// read before this assignment.
		binding = FragmentHomeBinding.inflate(inflater, container, false)

		setupModules()

		// "main" is the key whose sponsor banners are fetched for this screen, and they are handed
		// to the slideshow together with the fragment's lifecycle.
		val banners = AndroidApp.getInstance().getSponsorBannersForBin("main")
		binding.banners.startSlides(banners, lifecycle)

		val promoCodeAd = AndroidApp.getInstance().promoCodeAd
		// The promo section's visibility is changed only when an ad is present. Otherwise it keeps
		// whatever visibility the layout gives it.
		if(promoCodeAd != null) {
			binding.promoCodeLyt.visibility = View.VISIBLE
			binding.promoCodeMessage.text = promoCodeAd.text
			// The lambda captures the ad read when the view was created, so the terms link opens
			// that ad's link even if the app-level value changes later.
			binding.promoCodeTerms.setOnClickListener {
				GoTo.web(activity, promoCodeAd.sponsorBanner, promoCodeAd.linkAd)
			}
		}

		return binding.root
	}


	private fun setupModules() {
		// List order is the display order of the tiles. The last argument of each entry is the
		// code that onModuleClicked switches on.
		val modules = listOf(
			// title, subtitle, bckg, mdl code
			Module(getString(R.string.module_topup), getString(R.string.module_topup_subtitle), R.drawable.home_dopuna_racuna, "topup"),
			Module(getString(R.string.module_parking), getString(R.string.module_parking_subtitle), R.drawable.home_parking_02, "park"),
			Module(getString(R.string.module_taxi), getString(R.string.module_taxi_subtitle), R.drawable.home_taxi_03, "taxi"),
			Module(getString(R.string.module_bills), getString(R.string.module_bills_subtitle), R.drawable.home_bills, "bill"),
			Module(getString(R.string.module_uniqa), getString(R.string.module_uniqa_subtitle), R.drawable.ic_home_uniqa, "insurepark"),
			Module(getString(R.string.module_sava), getString(R.string.module_sava_subtitle), R.drawable.home_sava, "insuretravel"),
			Module(getString(R.string.e_delivery_title), getString(R.string.e_delivery_subtitle), R.drawable.home_e_delivery, "edelivery"),
			Module(getString(R.string.module_events), getString(R.string.module_events_subtitle), R.drawable.home_dogadjaji, "event"),
			Module(getString(R.string.module_courses), getString(R.string.module_courses_subtitle), R.drawable.home_kursevi_11, "course"),
			Module(getString(R.string.module_rent_a_car), getString(R.string.module_rent_a_car_su), R.drawable.home_rent_a_car_06, "rentacar"),
			Module(getString(R.string.module_transfers), getString(R.string.module_transfers_sub), R.drawable.home_transferi_07, "transfer"),
			Module(getString(R.string.module_assists), getString(R.string.module_assists_subtitle), R.drawable.home_asistencije, "assist"),
			Module(getString(R.string.module_tv), getString(R.string.module_tv_subtitle), R.drawable.home_televizija_09, "tvtopup"),
			Module(getString(R.string.module_internet), getString(R.string.module_internet_subtitle), R.drawable.home_internet, "inttopup")
		)
		// Converts an 8dp spacing to pixels for the current screen density. For example, a density
		// of 2.0 gives 16f, which toInt turns into 16 px, dropping any fraction.
		val margin = Helper.convertDpToPixel(8f, activity).toInt()
		binding.modules.adapter = ModuleAdapter(modules, margin, this)
	}


	override fun onModuleClicked(module: Module) {
		// The tile's code is matched against fixed strings. For example, the parking tile carries
		// "park" and opens ParkingActivity. An unknown code opens MainActivity.
		val next = when(module.module) {
			"topup" -> TopUpActivity::class.java
			"park" -> ParkingActivity::class.java
			"taxi" -> TaxiActivity::class.java
			"bill" -> BillsActivity::class.java
			"insurepark" -> UniqaActivity::class.java
			"insuretravel" -> SavaActivity::class.java
			"edelivery" -> EDeliveryActivity::class.java
			"event" -> EventsActivity::class.java
			"course" -> CoursesActivity::class.java
			"rentacar" -> RentaCarActivity::class.java
			"transfer" -> TransfersActivity::class.java
			"assist" -> AssistsActivity::class.java
			"tvtopup" -> TVActivity::class.java
			"inttopup" -> InternetActivity::class.java
			else -> MainActivity::class.java
		}

		// requireActivity throws IllegalStateException if the fragment is not attached when the
		// tap arrives.
		startActivity(Intent(requireActivity(), next))
	}


	/**
	 * Assigned in onCreateView and read by setupModules and the banner and promo setup.
	 */
	private lateinit var binding: FragmentHomeBinding

}
