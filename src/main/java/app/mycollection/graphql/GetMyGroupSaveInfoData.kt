/*
 * Holds the GetMyGroupSaveInfo result as BffData; toString prints it with a Data label.
 */
package app.mycollection.graphql

import app.bff.param.BffData

data class GetMyGroupSaveInfoData(val getMyGroupSaveInfo: GetMyGroupSaveInfo) : BffData {
  override fun toString(): String = "Data(getMyGroupSaveInfo=$getMyGroupSaveInfo)"
}
