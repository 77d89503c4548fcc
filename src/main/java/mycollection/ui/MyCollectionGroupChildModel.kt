package mycollection.ui

import app.collection.MyCollectionInfo
import mycollection.MyCollectionMemoModel

data class MyCollectionGroupChildModel(
    val myCollectionInfo: MyCollectionInfo,
    val myCollectionMemoModel: MyCollectionMemoModel?
) {
    /**
     * Whether the row is checked in edit mode. Declared outside the constructor, so equals, hashCode, toString and
     * copy ignore it.
     */
    var isChecked: Boolean = false
}
