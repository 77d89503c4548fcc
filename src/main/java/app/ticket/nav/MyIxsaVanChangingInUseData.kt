package app.ticket.nav

import app.myroute.async.ActionFunction
import ticket.CyroTixDeviceNotification

/**
 * Pairs a device-change notification with the action for its button.
 */
data class MyIxsaVanChangingInUseData(
    val cyroTixDeviceNotification: CyroTixDeviceNotification,
    val onClickDeviceChangingButton: ActionFunction
)
