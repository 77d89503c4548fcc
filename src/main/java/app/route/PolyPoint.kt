package app.route

// PolyLine 구간을 나누는 지점
data class PolyPoint(
    val pointNo: String,        // 구간으로 나누어지는 포인트 번호
    val distance: Double?,      // 이 지점의 거리
    val polyList: List<LatLng2>? // 이 지점 까지의 PolyLine
) {
    /**
     * Replaces the generated text; output reads like "Point(pointNo=3, distance=12.5,
     * polyList=null)".
     */
    override fun toString(): String =
        "Point(pointNo=$pointNo, distance=$distance, polyList=$polyList)"
}
