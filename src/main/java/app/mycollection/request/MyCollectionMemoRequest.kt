package app.mycollection.request

import com.apollographql.apollo3.api.Optional

/**
 * Paged memo search around lat/lng; only collectionIdList and memoInfoType may be omitted,
 * defaulting to EmptyValue.
 */
data class MyCollectionMemoRequest(
        val collectionIdList: Optional<String?> = Optional.Absent,
        val selectLimit: Optional<String?>, // Specifies the number of places that memos are displayed.
        val lat: Optional<String?>, // Latitude of the search center.
        val lng: Optional<String?>, // Longitude of the search center.
        val rangeTo: Optional<String?>, // Specifies the range.
        val pageNo: Optional<String?>,
        val countPerPage: Optional<String?>, // Number of memos displayed.
        val memoInfoType: Optional<String?> = Optional.Absent )
