/*
 * Chooses the AbstractFactory for a transaction type from its service name, building a new factory
 * object on every call. Names are matched exactly, so any difference in case or spacing falls
 * through to the default.
 */
package me.ixrora.digitalnikiosk.ui.payment.transactionTypes

import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.assist.AssistFactory
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.bill.BillFactory
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.course.CourseFactory
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.donate.DonateFactory
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.e_delivery.EDeliveryFactory
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.event.EventFactory
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.insurepark.InsureparkFactory
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.insuretravel.InsureTravelFactory
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.inttopup.InttopupFactory
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.park.ParkFactory
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.rentacar.RentacarFactory
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.taxi.TaxiFactory
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.topup.TopupFactory
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.transfer.TransferFactory
import me.ixrora.digitalnikiosk.ui.payment.transactionTypes.tvtopup.TvtopupFactory

object FactoryProducer {

    /**
     * JvmStatic exposes getFactory as a static method to Java callers, so they need not go through
     * the INSTANCE field.
     */
    @JvmStatic
    fun getFactory(service: String): AbstractFactory {
        // Some names share one factory: both "topup" and "rtopup" give TopupFactory, and the same
        // holds for tvtopup/rtvtopup and inttopup/rinttopup. Any name not listed, such as
        // "parking", yields a BillFactory instead of an error, so the result alone does not show
        // whether the name was recognized.
        return when (service) {
            "insurepark" -> InsureparkFactory()
            "insuretravel" -> InsureTravelFactory()
            "assist" -> AssistFactory()
            "course" -> CourseFactory()
            "edelivery" -> EDeliveryFactory()
            "donate" -> DonateFactory()
            "tvtopup", "rtvtopup" -> TvtopupFactory()
            "rtopup", "topup" -> TopupFactory()
            "rentacar" -> RentacarFactory()
            "bill" -> BillFactory()
            "park" -> ParkFactory()
            "taxi" -> TaxiFactory()
            "event" -> EventFactory()
            "inttopup", "rinttopup" -> InttopupFactory()
            "transfer" -> TransferFactory()
            else -> BillFactory()
        }
    }
}
