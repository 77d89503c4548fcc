/*
 * Wraps one CyroTixDevice so it can be passed wherever BffData is expected.
 */
package app.ticket9

import app.bff.param.BffData

data class CyroTixData(
  val cyroTixDevice: CyroTixDevice
) : BffData {
  override fun toString(): String = "Data(cyroTixDevice=$cyroTixDevice)"
}
