/*
 * Holds a response that carries a list of UsageInfo records, each of which may nest two PortInfo
 * records and a CycleServiceInfo with its own list of DescriptionInfo. Every nested property is
 * read-only and starts as null, so these classes have no behaviour beyond equals, hashCode and
 * toString, which each class writes out by hand over all its fields. Equality cascades: comparing
 * two UsageInfo compares their PortInfo and CycleServiceInfo, and that in turn compares the
 * DescriptionInfo lists element by element.
 */
package zallato.`fun`.myroute.data.client.rest.response

/**
 * Passes null for all five BaseResponse constructor arguments; the constructor is protected and
 * the class is final, so other code cannot call it directly.
 */
class GetDocomoBSUsageInfosResponse protected constructor() : BaseResponse(null, null, null, null, null) {
	/**
	 * Has no value until assigned, and reading it first throws
	 * UninitializedPropertyAccessException. That includes the read made by toString below. The
	 * private setter keeps code outside this class from replacing the list.
	 */
	lateinit var usageInfos: List<UsageInfo>
		private set
	
	/**
	 * Wraps the base class's own text, giving for example GetDocomoBSUsageInfosResponse(<base
	 * text>, usageInfos=[UsageInfo(...), ...]); each list element prints through
	 * UsageInfo.toString.
	 */
	override fun toString() = GetDocomoBSUsageInfosResponse::class.simpleName + "(${super.toString()}, usageInfos=$usageInfos)"
	
	/**
	 * Each property is a val initialised to null, and there are no constructor parameters, so an
	 * instance built in Kotlin holds only nulls. Any other values must be written by a mechanism
	 * that sets the fields directly.
	 */
	class UsageInfo {
		val type: String? = null
		val status: String? = null
		val reserveId: String? = null
		val paymentStatus: String? = null
		val statusExplain: String? = null
		val bikeId: String? = null
		val bikeCSAType: String? = null
		val bikeCSATypeIconURL: String? = null
		val reservationWord: String? = null
		val onBoardUnitImgURL: String? = null
		val passcode: String? = null
		val passcodeExplain: String? = null
		val passcodeHelpUrl: String? = null
		val bikeBizName: String? = null
		val reservedDatetime: String? = null
		val startPortInfo: PortInfo? = null
		val howToUse: String? = null
		val usageStartDatetime: String? = null
		val usageEndDatetime: String? = null
		/**
		 * Private, so callers cannot read it, yet it still takes part in equals, hashCode and
		 * toString; two records that differ only here are unequal.
		 */
		private val endPortInfo: PortInfo? = null
		val usageFee: String? = null
		/**
		 * Like endPortInfo, this is hidden from callers but still counts toward equality, hashing
		 * and the printed text.
		 */
		private val cancelReservedDatetime: String? = null
		val thumbnailImgUrl: String? = null
		val supportId: String? = null
		val supportGuide: String? = null
		val entName: String? = null
		val operatorName: String? = null
		val paymentName: String? = null
		val totalTime: String? = null
		val cycleServiceInfo: CycleServiceInfo? = null
		
		/**
		 * Compares all 30 properties with ==, which is null-safe, so two nulls match. The identity
		 * check short-circuits comparing an object to itself, and the is check rejects null and
		 * other types. Kotlin classes are final by default, so the check stays symmetric.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is UsageInfo) return false
			
			if (type != other.type) return false
			if (status != other.status) return false
			if (reserveId != other.reserveId) return false
			if (paymentStatus != other.paymentStatus) return false
			if (statusExplain != other.statusExplain) return false
			if (bikeId != other.bikeId) return false
			if (bikeCSAType != other.bikeCSAType) return false
			if (bikeCSATypeIconURL != other.bikeCSATypeIconURL) return false
			if (reservationWord != other.reservationWord) return false
			if (onBoardUnitImgURL != other.onBoardUnitImgURL) return false
			if (passcode != other.passcode) return false
			if (passcodeExplain != other.passcodeExplain) return false
			if (passcodeHelpUrl != other.passcodeHelpUrl) return false
			if (bikeBizName != other.bikeBizName) return false
			if (reservedDatetime != other.reservedDatetime) return false
			// Delegates to PortInfo.equals, so ports compare by content, not identity.
			if (startPortInfo != other.startPortInfo) return false
			if (howToUse != other.howToUse) return false
			if (usageStartDatetime != other.usageStartDatetime) return false
			if (usageEndDatetime != other.usageEndDatetime) return false
			if (endPortInfo != other.endPortInfo) return false
			if (usageFee != other.usageFee) return false
			if (cancelReservedDatetime != other.cancelReservedDatetime) return false
			if (thumbnailImgUrl != other.thumbnailImgUrl) return false
			if (supportId != other.supportId) return false
			if (supportGuide != other.supportGuide) return false
			if (entName != other.entName) return false
			if (operatorName != other.operatorName) return false
			if (paymentName != other.paymentName) return false
			if (totalTime != other.totalTime) return false
			// Reaches CycleServiceInfo.equals and, through it, the DescriptionInfo list.
			if (cycleServiceInfo != other.cycleServiceInfo) return false
			
			return true
		}
		
		/**
		 * Folds the same 30 properties in the same order as equals, so equal records always get
		 * equal hashes, and a null adds 0. With two fields as an example, type="a" (hash 97)
		 * followed by a null status gives 31*97+0 = 3007. Int multiplication wraps on overflow
		 * without error.
		 */
		override fun hashCode(): Int {
			var result = type?.hashCode() ?: 0
			result = 31 * result + (status?.hashCode() ?: 0)
			result = 31 * result + (reserveId?.hashCode() ?: 0)
			result = 31 * result + (paymentStatus?.hashCode() ?: 0)
			result = 31 * result + (statusExplain?.hashCode() ?: 0)
			result = 31 * result + (bikeId?.hashCode() ?: 0)
			result = 31 * result + (bikeCSAType?.hashCode() ?: 0)
			result = 31 * result + (bikeCSATypeIconURL?.hashCode() ?: 0)
			result = 31 * result + (reservationWord?.hashCode() ?: 0)
			result = 31 * result + (onBoardUnitImgURL?.hashCode() ?: 0)
			result = 31 * result + (passcode?.hashCode() ?: 0)
			result = 31 * result + (passcodeExplain?.hashCode() ?: 0)
			result = 31 * result + (passcodeHelpUrl?.hashCode() ?: 0)
			result = 31 * result + (bikeBizName?.hashCode() ?: 0)
			result = 31 * result + (reservedDatetime?.hashCode() ?: 0)
			result = 31 * result + (startPortInfo?.hashCode() ?: 0)
			result = 31 * result + (howToUse?.hashCode() ?: 0)
			result = 31 * result + (usageStartDatetime?.hashCode() ?: 0)
			result = 31 * result + (usageEndDatetime?.hashCode() ?: 0)
			result = 31 * result + (endPortInfo?.hashCode() ?: 0)
			result = 31 * result + (usageFee?.hashCode() ?: 0)
			result = 31 * result + (cancelReservedDatetime?.hashCode() ?: 0)
			result = 31 * result + (thumbnailImgUrl?.hashCode() ?: 0)
			result = 31 * result + (supportId?.hashCode() ?: 0)
			result = 31 * result + (supportGuide?.hashCode() ?: 0)
			result = 31 * result + (entName?.hashCode() ?: 0)
			result = 31 * result + (operatorName?.hashCode() ?: 0)
			result = 31 * result + (paymentName?.hashCode() ?: 0)
			result = 31 * result + (totalTime?.hashCode() ?: 0)
			result = 31 * result + (cycleServiceInfo?.hashCode() ?: 0)
			return result
		}
		
		/**
		 * Prints every property in declaration order, including the two private ones.
		 */
		override fun toString() = "UsageInfo(type=$type, status=$status, reserveId=$reserveId, paymentStatus=$paymentStatus, statusExplain=$statusExplain, bikeId=$bikeId, bikeCSAType=$bikeCSAType, bikeCSATypeIconURL=$bikeCSATypeIconURL, reservationWord=$reservationWord, onBoardUnitImgURL=$onBoardUnitImgURL, passcode=$passcode, passcodeExplain=$passcodeExplain, passcodeHelpUrl=$passcodeHelpUrl, bikeBizName=$bikeBizName, reservedDatetime=$reservedDatetime, startPortInfo=$startPortInfo, howToUse=$howToUse, usageStartDatetime=$usageStartDatetime, usageEndDatetime=$usageEndDatetime, endPortInfo=$endPortInfo, usageFee=$usageFee, cancelReservedDatetime=$cancelReservedDatetime, thumbnailImgUrl=$thumbnailImgUrl, supportId=$supportId, supportGuide=$supportGuide, entName=$entName, operatorName=$operatorName, paymentName=$paymentName, totalTime=$totalTime, cycleServiceInfo=$cycleServiceInfo)"
		
		/**
		 * Nested rather than inner, so it holds no reference to the UsageInfo that contains it.
		 */
		class CycleServiceInfo {
			val mobilityGuideUrl: String? = null
			val descriptionInfos: List<DescriptionInfo>? = null
			
			override fun toString() = "CycleServiceInfo(mobilityGuideUrl=$mobilityGuideUrl, descriptionInfos=$descriptionInfos)"
			
			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is CycleServiceInfo) return false
				
				if (mobilityGuideUrl != other.mobilityGuideUrl) return false
				// List equality requires the same size and pairwise-equal DescriptionInfo elements
				// in the same order. A null list equals only another null list, never an empty
				// one.
				if (descriptionInfos != other.descriptionInfos) return false
				
				return true
			}
			
			override fun hashCode(): Int {
				var result = mobilityGuideUrl?.hashCode() ?: 0
				// A list's hash depends on element order, so reordered descriptions hash
				// differently, which matches equals.
				result = 31 * result + (descriptionInfos?.hashCode() ?: 0)
				return result
			}
		}
		
		/**
		 * Declared inside UsageInfo but used as the element type of
		 * CycleServiceInfo.descriptionInfos; fee, description and unit are all kept as text.
		 */
		class DescriptionInfo {
			val fee: String? = null
			val description: String? = null
			val unit: String? = null
			
			override fun toString() = "DescriptionInfo(fee=$fee, description=$description, unit=$unit)"
			
			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is DescriptionInfo) return false
				
				if (fee != other.fee) return false
				if (description != other.description) return false
				if (unit != other.unit) return false
				
				return true
			}
			
			override fun hashCode(): Int {
				var result = fee?.hashCode() ?: 0
				result = 31 * result + (description?.hashCode() ?: 0)
				result = 31 * result + (unit?.hashCode() ?: 0)
				return result
			}
		}
		
		/**
		 * Shared type for both the start and end ports of a UsageInfo; its equals and hashCode
		 * cover all nine fields in the same order.
		 */
		class PortInfo {
			val portId: String? = null
			val name: String? = null
			/**
			 * Coordinates are stored as strings, so equality is textual: "35.0" and "35.00" count
			 * as different values.
			 */
			val lat: String? = null
			val lng: String? = null
			val address: String? = null
			val distance: String? = null
			val openingHours: String? = null
			val url: String? = null
			val available: String? = null
			
			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is PortInfo) return false
				
				if (portId != other.portId) return false
				if (name != other.name) return false
				if (lat != other.lat) return false
				if (lng != other.lng) return false
				if (address != other.address) return false
				if (distance != other.distance) return false
				if (openingHours != other.openingHours) return false
				if (url != other.url) return false
				if (available != other.available) return false
				
				return true
			}
			
			override fun hashCode(): Int {
				var result = portId?.hashCode() ?: 0
				result = 31 * result + (name?.hashCode() ?: 0)
				result = 31 * result + (lat?.hashCode() ?: 0)
				result = 31 * result + (lng?.hashCode() ?: 0)
				result = 31 * result + (address?.hashCode() ?: 0)
				result = 31 * result + (distance?.hashCode() ?: 0)
				result = 31 * result + (openingHours?.hashCode() ?: 0)
				result = 31 * result + (url?.hashCode() ?: 0)
				result = 31 * result + (available?.hashCode() ?: 0)
				return result
			}
			
			override fun toString() = "PortInfo(portId=$portId, name=$name, lat=$lat, lng=$lng, address=$address, distance=$distance, openingHours=$openingHours, url=$url, available=$available)"
		}
	}
}
