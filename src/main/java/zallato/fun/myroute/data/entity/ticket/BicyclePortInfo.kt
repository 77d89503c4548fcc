package zallato.`fun`.myroute.data.entity.ticket

import android.os.Parcel
import android.os.Parcelable
import ticket.ParcelCreator
import app.bicycle.ReplaceInfo2

data class BicyclePortInfo( //자전거 대여소 정보
    val portId: String, //대여소 ID
    val portName: String, //대여소 명
    val payMeansCode: String = "",//결제수단 코드
    val bizName: String, //사업자명
    val openingHours: String, //운영시간
    val avlCycle: Int, //가용 자전거 대수
    val avlParking: Int, //가용 거치대 대수
    val displayTime: String, //표시 시각
    val bicycleInfoList: List<BicycleInfo>, // 자전거 배열
    val privacyPolicyList: List<ReplaceInfo2>, //개인정보 취급동의 약관
    val serviceAreaList: List<ReplaceInfo2>, //서비스 이용 구역

):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BicyclePortInfo> = ParcelCreator(20)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values carry no names or tags, so this write order is the format; moving a step misplaces
     * every value after it.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(portId)
        parcel.writeString(portName)
        parcel.writeString(payMeansCode)
        parcel.writeString(bizName)
        parcel.writeString(openingHours)
        parcel.writeInt(avlCycle)
        parcel.writeInt(avlParking)
        parcel.writeString(displayTime)
        // 각 목록은 크기를 먼저 쓰고 항목을 차례로 씀
        parcel.writeInt(bicycleInfoList.size)
        // Items go inline through their own writeToParcel with no class marker; an empty list
        // leaves just its zero count.
        for (item in bicycleInfoList) {
            item.writeToParcel(parcel, flag)
        }
        parcel.writeInt(privacyPolicyList.size)
        for (item in privacyPolicyList) {
            item.writeToParcel(parcel, flag)
        }
        parcel.writeInt(serviceAreaList.size)
        for (item in serviceAreaList) {
            item.writeToParcel(parcel, flag)
        }
    }
}
