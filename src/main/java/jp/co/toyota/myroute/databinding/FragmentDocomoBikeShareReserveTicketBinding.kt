package jp.co.toyota.myroute.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.ads.nativetemplates.TemplateView
import jp.co.toyota.myroute.R

/**
 * The bike-share reserve ticket's views (fragment_docomo_bike_share_reserve_ticket): the bar with its back button, title
 * and progress, the ticket's title, port, bike and passcode with their help, the QR scan, the service's detail, and the
 * bottom area (layout_reserve_ticket_bottom_area) with the reservation's detail and the ad.
 */
class FragmentDocomoBikeShareReserveTicketBinding(val root: View) {
    val btnBack: View = root.requireViewById(R.id.btn_back)
    val titleTextView: TextView = root.requireViewById(R.id.title_text_view)
    val progress: ProgressBar = root.requireViewById(R.id.progress)
    val ticketTitle: TextView = root.requireViewById(R.id.ticket_title)
    val bikeReservePort: TextView = root.requireViewById(R.id.bike_reserve_port)
    val reservationBicycleNumber: TextView = root.requireViewById(R.id.reservation_bicycle_number)
    val reservationPasscode: TextView = root.requireViewById(R.id.reservation_passcode)
    val passcodeQuestion: View = root.requireViewById(R.id.passcode_question)
    val qrScanButton: View = root.requireViewById(R.id.qr_scan_button)
    val qrScanQuestion: View = root.requireViewById(R.id.qr_scan_question)
    val serviceDetailButton: View = root.requireViewById(R.id.service_detail_button)
    val bottomArea = BottomArea(root.requireViewById(R.id.bottom_area))

    /** The bottom area: the reservation's detail link and the native ad. */
    class BottomArea(root: View) {
        val detail: View = root.requireViewById(R.id.detail)
        val detailText: TextView = root.requireViewById(R.id.detail_text)
        val adTemplate: TemplateView = root.requireViewById(R.id.ad_template)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentDocomoBikeShareReserveTicketBinding(
                inflater.inflate(R.layout.fragment_docomo_bike_share_reserve_ticket, parent, attachToParent)
            )
    }
}
