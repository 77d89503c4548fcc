package app.route

import app.banner.TransportType
import zallato.`fun`.myroute.data.client.rest.response.SearchRouteDetailResponse
import java.time.OffsetDateTime

/**
 * Only the constructor properties take part in the generated equals, hashCode, toString and copy.
 * pointNo, pointType and the Boolean flags are the only values that can never be null, so any
 * other field may be missing. lat and lng are separately nullable, so check both before using a
 * location.
 */
data class RoutePoint(

    val pointNo: String,                                  // 포인트 번호
    val pointName: String?,                               // 포인트 명
    val distance: String?,                                // 다음 포인트와의 구간 거리
    val desDt: OffsetDateTime?,                           // 하차 예정 시간
    val desLineNum: String?,                              // 하차 호선 번호
    val depDt: OffsetDateTime?,                           // 출발 예정 시간
    val depLineNum: String?,                              // 출발 호선 번호(이동 수단 번호)
    val trsType: TransportType?,                          // 출발 호선 유형(이동 수단 유형)
    val linkId: String?,                                  // 링크 ID
    val trsName: String?,                                 // 이동 수단 명
    val linkType: String?,                                // 링크 유형 코드
    val destination: String?,                             // 방면
    val trsNum: String?,                                  // 이동 수단 번호
    val trsColor: Int?,                                   // 이동 수단 색상
    val trsIconNm: String?,                               // 이동 수단 노선 아이콘 명
    val trsLabel: String?,                                // 이동 수단 아이콘 내부 라벨
    val couponLabel: String?,                             // 쿠폰 라벨
    val couponTicketKind: String?,                        // 쿠폰 티켓 종류
    val couponId: String?,                                // 쿠폰 ID
    val stopStationCount: Int?,                           // 경유하는 정거장 개수
    val timeReq: String?,                                 // 소요 시간
    val shareLine: String?,                               // 공유 노선 라벨
    val totalFare: SearchRouteDetailResponse.TotalFare?,  // 총 요금
    val amountTotal: String?,                             // 합계 금액
    val lat: Double?,                                     // 장소 위도
    val lng: Double?,                                     // 장소 경도
    val onDemandNote: String?,                            // On demand 비고
    val pointType: StopType,             // 포인트 타입
    val stayTime: String?,                                // 머무는 시간
    val canResrv: Boolean,                                // 예매 가능 여부
    val mobBizId: String?,
    val canUseValtafen: Boolean,                          // 무빌링크 연동 여부
    val valtafenLabel: String?,                           // 무빌링크 라벨
    val valtafenData: Valtafen?,                       // 무빌링크 데이터
    val resrvStatus: ReservationStatus?,                             // 예매 상태
    val resrvUrl: String?,                                // 예매 URL
    val resrvPageTitle: String?,                          // 예매 페이지 제목
    val resrvJumpConfTitle: String?,                      // 예매 이동 확인 팝업 제목
    val resrvJumpConfMsg: String?,                        // 예매 이동 확인 팝업 메세지
    val resrvDetailInfoList: List<SearchRouteDetailResponse.Point.ResrvDetailInfo>?, // 예매 정보
    val dispatchType: String?,                            // 호출 교통 타입
    val isFree: Boolean,                                  // 무임 구간
    val isTrainFree: Boolean,                             // 열차 무임 구간
    val isMultipassFree: Boolean,                         // 멀티패스에 의한 무임 구간
    val isMultipass: Boolean,                             // 멀티패스 대상 구간
    val multipass: MultiPass?,                         // 멀티패스 정보
    val ticketIdentified: TicketIdentified?,             // 정액권 정보
    val facilityTicketIdentified: FacilityTicketIdentified?, // 시설 티켓 정보
    val cycleShare: CycleShare?,
    val railSvcInfo: List<RailSvcInfo>?,
    val busLocation: Boolean,
    val operationTrain: String?,                          // 운행 열차 번호
    val mobPointCd: String?,
    val geoFence: GeoFence?,
    val isAndHand: Boolean,
    val isGourmet: Boolean,
    val frAreaId : String?,
    val prParkingCode: String?,                           // 주차 CODE
    val prParkingUrl: String?,                            // 주차 URL
    val prParkingDiscountAmount: String?,                 // 주차 할인 금액
    val prParkingDiscountIconNm: String?,                 // 주차 할인 아이콘
    val traPosition: String?,                             // 환승 위치
    val exitInfo: String?,                                // 출구 정보
    val entranceInfo: String?,                            // 입구 정보
    val direction: Direction?,    // 방향타입정보
    val comment: String?,                                 // 코멘트
    val availableTaxi: AvailableTaxi?,    // 택시 이용 가능 여부
    val warning: SearchRouteDetailResponse.Warning?,
    val appScheme: String?,                               // 앱 연동 스키마 파라미터 값
    val storeUri: String?,                                // 앱 연동 마켓 파라미터 값
    val externalTransitionData: ExternalTransitionData?    // 외부 화면 전환 데이터
) {
    // Neighbour links live in the class body, not the constructor. Because of that, they stay out
    // of equals, hashCode and toString. Listing them there would make toString and hashCode walk
    // from point to point without end. copy() starts them as null, so relink a copied point by
    // hand.
    var prevPoint: RoutePoint? = null
    // Kept in step with the next point's prevPoint by whoever builds the list. Null marks the last
    // point.
    var nextPoint: RoutePoint? = null
}
