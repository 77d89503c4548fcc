package app.collection.group

import app.collection.MyCollectionInfo

/** What the load of a group's items answers (MyRouteRepository.myMemoList): the items received, or the refusal. */
sealed interface ApiResult {
    /** The group's items; a load that the server refused holds none. */
    class ReceiveData(val data: List<MyCollectionInfo>?) : ApiResult {
        fun getValidStatus(): Boolean = data != null
    }

    /** A failed load: the server's error response, when it gave one. */
    class ApiError<T>(val error: T?) : ApiResult
}
