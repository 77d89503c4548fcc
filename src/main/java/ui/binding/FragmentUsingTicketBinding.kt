package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ads.nativetemplates.TemplateView
import jp.co.toyota.myroute.R

/**
 * Binding of fragment_using_ticket, the ticket-in-use screen: the clock, the moving images, the ticket's image with its
 * expired overlay and status, the QR-scan ticket's use, the produced ticket and validity, the QR area, the spots where
 * the ticket is used, the service and area buttons, the notices and privacy policies, the ad slot, the reload button and
 * the progress.
 */
class FragmentUsingTicketBinding(view: View) : p6.k(null, view, 0) {
    /** The spots' row: their list and the button that shows them on a map. */
    class DalvoNiaLayout(@JvmField val recyclerView: RecyclerView, @JvmField val dalvoNiaViewOnMap: Button)

    /** The ad slot. */
    class AdLayout(@JvmField val admob: TemplateView)

    @JvmField val closeButton: Button = view.requireViewById(R.id.closeButton)
    @JvmField val nowTimeArea: View = view.requireViewById(R.id.nowTimeArea)
    @JvmField val tvTodayDatetime: TextView = view.requireViewById(R.id.tvTodayDatetime)
    @JvmField val tvCountdown: TextView = view.requireViewById(R.id.tvCountdown)
    @JvmField val animationImageArea: View = view.requireViewById(R.id.animationImageArea)
    @JvmField val ivAnimationImage1: ImageView = view.requireViewById(R.id.ivAnimationImage1)
    @JvmField val ivAnimationImage2: ImageView = view.requireViewById(R.id.ivAnimationImage2)
    @JvmField val ticketImage: ImageView = view.requireViewById(R.id.ticketImage)
    @JvmField val outOfExpireDateImage: View = view.requireViewById(R.id.outOfExpireDateImage)
    @JvmField val tvStatusMessage: TextView = view.requireViewById(R.id.tvStatusMessage)
    @JvmField val qrScanCompletedArea: View = view.requireViewById(R.id.qrScanCompletedArea)
    @JvmField val tvProduceTicketName: TextView = view.requireViewById(R.id.tvProduceTicketName)
    @JvmField val tvUsageDate: TextView = view.requireViewById(R.id.tvUsageDate)
    @JvmField val tvFacilityName: TextView = view.requireViewById(R.id.tvFacilityName)
    @JvmField val tvTicketProduce: TextView = view.requireViewById(R.id.tvTicketProduce)
    @JvmField val tvExpireDate: TextView = view.requireViewById(R.id.tvExpireDate)
    @JvmField val qrArea: ComposeView = view.requireViewById(R.id.qrArea)
    @JvmField val dalvoNiaArea: View = view.requireViewById(R.id.dalvoNiaArea)
    @JvmField val dalvoNiaLayout = DalvoNiaLayout(view.requireViewById(R.id.dalvoNiaList), view.requireViewById(R.id.dalvoNiaViewOnMap))
    @JvmField val serviceDetailBtn: Button = view.requireViewById(R.id.serviceDetailBtn)
    @JvmField val availableAreaBtn: Button = view.requireViewById(R.id.availableAreaBtn)
    @JvmField val noticeList: RecyclerView = view.requireViewById(R.id.noticeList)
    @JvmField val privacyPolicyList: RecyclerView = view.requireViewById(R.id.privacyPolicyList)
    @JvmField val adLayout = AdLayout(view.requireViewById(R.id.admob))
    @JvmField val reloadButtonComposeView: ComposeView = view.requireViewById(R.id.reloadButtonComposeView)
    @JvmField val progress: ProgressBar = view.requireViewById(R.id.progress)

    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentUsingTicketBinding(inflater.inflate(R.layout.fragment_using_ticket, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
