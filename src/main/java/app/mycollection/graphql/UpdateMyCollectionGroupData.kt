/*
 * Holds the UpdateMyCollectionGroup result as BffData; toString prints it with a Data label.
 */
package app.mycollection.graphql

import app.bff.param.BffData

data class UpdateMyCollectionGroupData(val updateMyCollectionGroup: UpdateMyCollectionGroup) :
    BffData {
  override fun toString(): String = "Data(updateMyCollectionGroup=$updateMyCollectionGroup)"
}
