/*
 * Carries QR code data and an input code, each possibly absent, with equality and hash over both.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

class UseShopInfo(
	val qrCodeInfo: Optional<String?>,
	val inputCode: Optional<String?>
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UseShopInfo) return false
		// Absent and Present(null) are different values, so they make two inputs unequal.
		if (qrCodeInfo != other.qrCodeInfo) return false
		if (inputCode != other.inputCode) return false
		return true
	}

	override fun hashCode(): Int {
		var result = qrCodeInfo.hashCode()
		result = 31 * result + inputCode.hashCode()
		return result
	}

	override fun toString(): String {
		return "UseShopInfo(qr_code_info=$qrCodeInfo, input_code=$inputCode)"
	}
}
