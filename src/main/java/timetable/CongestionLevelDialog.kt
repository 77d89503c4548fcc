/*
 * Dialog event that carries the action to run on dismissal.
 */
package timetable

import app.ixsavan.ActionInvoker

data class CongestionLevelDialog(val onDismissRequest: ActionInvoker) : DialogEvent
