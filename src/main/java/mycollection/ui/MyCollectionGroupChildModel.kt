package mycollection.ui

import app.collection.MyCollectionInfo
import mycollection.MyCollectionMemoModel

data class MyCollectionGroupChildModel(
    val myCollectionInfo: MyCollectionInfo,
    val myCollectionMemoModel: MyCollectionMemoModel?
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore flag.
     */
    var flag: Boolean = false
}
