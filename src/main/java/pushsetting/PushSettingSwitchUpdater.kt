/*
 * Applies one Boolean from a view-model flow to the push-setting switches. Branch 0 carries the
 * updating state and sets whether all four switches accept input. Every other branch sets one
 * row's checked state and title colour through PushSettingFragment.setNoticeTextColor.
 */
package pushsetting

import zallato.`fun`.myroute.view.fragment.account.push.PushSettingFragment

class PushSettingSwitchUpdater(
    private val fragment: PushSettingFragment,
    private val branch: Int,
    private val enabled: Boolean
) {

    /**
     * binding is read with !! at each step, so this may run only while the fragment's binding is
     * non-null. Otherwise it throws NullPointerException.
     */
    suspend fun update() {
        when (branch) {
            0 -> {
                // While an update is running, all switches are locked
                fragment.binding!!.myStationDelayItem.switcher.isEnabled = (!enabled)
                fragment.binding!!.ticketBuyReserveItem.switcher.isEnabled = (!enabled)
                fragment.binding!!.osusumeEventItem.switcher.isEnabled = (!enabled)
                fragment.binding!!.routeGuideItem.switcher.isEnabled = (!enabled)
            }
            1 -> {
                // The switch and its title are driven by the same enabled value, so the title
                // colour always matches the switch state.
                fragment.binding!!.myStationDelayItem.switcher.isChecked = (enabled)
                PushSettingFragment.setNoticeTextColor(fragment, fragment.binding!!.myStationDelayItem.itemTitle, enabled)
            }
            2 -> {
                fragment.binding!!.ticketBuyReserveItem.switcher.isChecked = (enabled)
                PushSettingFragment.setNoticeTextColor(fragment, fragment.binding!!.ticketBuyReserveItem.itemTitle, enabled)
            }
            3 -> {
                fragment.binding!!.osusumeEventItem.switcher.isChecked = (enabled)
                PushSettingFragment.setNoticeTextColor(fragment, fragment.binding!!.osusumeEventItem.itemTitle, enabled)
            }
            else -> {
                // The collector reaches this with branch 4, and any other number not matched above
                // lands here too.
                fragment.binding!!.routeGuideItem.switcher.isChecked = (enabled)
                PushSettingFragment.setNoticeTextColor(fragment, fragment.binding!!.routeGuideItem.itemTitle, enabled)
            }
        }
    }
}
