package jp.co.toyota.myroute.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.switchmaterial.SwitchMaterial
import jp.co.toyota.myroute.R

/**
 * The push settings' views (fragment_push_setting): the header, the suggestion to allow notifications with its link to
 * the system settings, and one switch row (item_push_setting_switch) for each kind of notice.
 */
class FragmentPushSettingBinding(
    val root: View,
    val composeHeader: ComposeView,
    val suggestNoticeSetting: View,
    val lnTransitionSetting: View,
    val myStationDelayNotice: Row,
    val haveTicketInfoNotice: Row,
    val recommendSpotEventNotice: Row,
    val guidanceInTheGuide: Row,
) {
    /** One switch row: its label and its switch. */
    class Row(root: View) {
        val textView: TextView = root.requireViewById(R.id.text_view)
        val switchMaterial: SwitchMaterial = root.requireViewById(R.id.switch_material)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPushSettingBinding {
            val root = inflater.inflate(R.layout.fragment_push_setting, parent, attachToParent)
            return FragmentPushSettingBinding(
                root, root.requireViewById(R.id.compose_header), root.requireViewById(R.id.suggest_notice_setting),
                root.requireViewById(R.id.ln_transition_setting), Row(root.requireViewById(R.id.my_station_delay_notice)),
                Row(root.requireViewById(R.id.have_ticket_info_notice)), Row(root.requireViewById(R.id.recommend_spot_event_notice)),
                Row(root.requireViewById(R.id.guidance_in_the_guide)),
            )
        }
    }
}
