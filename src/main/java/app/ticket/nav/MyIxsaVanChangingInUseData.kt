/*
 * Pairs a device notification with the callback for its device changing button.
 */
package app.ticket.nav

import ticket.CyroTixDeviceNotification

data class MyIxsaVanChangingInUseData(
    val cyroTixDeviceNotification: CyroTixDeviceNotification,
    val onClickDeviceChangingButton: () -> Unit
)
