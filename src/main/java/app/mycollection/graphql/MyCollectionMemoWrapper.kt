package app.mycollection.graphql

import app.bff.param.BffData

data class MyCollectionMemoWrapper(
    /** Collection information (memos) registered by the user */
    val myCollectionMemo: MyCollectionMemo
) : BffData {
    /**
     * Prints "Data(" rather than the class name; changing it alters log output, which would
     * otherwise start with "MyCollectionMemoWrapper(".
     */
    override fun toString(): String {
        return "Data(myCollectionMemo=$myCollectionMemo)"
    }
}
