/*
 * Holds a user's profile fields, exposes the mail address, display name, account type and
 * notification address through ProfileSource, and flattens everything into a Parcel. writeToParcel
 * emits the fields in a fixed order, so anything reading the parcel must consume them in exactly
 * that order. The two nullable non-string fields are each preceded by a presence marker.
 */
package account

import android.os.Parcel
import android.os.Parcelable
import activity.result.ParcelCreatorFactory
import util.ParcelUtils
import zallato.`fun`.myroute.data.value.RealMailAddress

/**
 *プロファイルデータ
 */
data class Profile(
	val phoneNo: String? = null,
	val isdCode: String? = null,
	val eMail: String? = null,
	override val notificationEMailAddress: String? = null,
	val isAndHand: String? = null,
	val inquiryNumber: String? = null,
	val phoneNoAuth: Boolean? = false,
	val kanaLastName: String? = null,
	val kanaFirstName: String? = null,
	val lastName: String? = null,
	val firstName: String? = null,
	override val displayName: String? = null,
	val birthday: String? = null,
	val imageUrl: String? = null,
	override val accountType: Int? = null
) : ProfileSource, Parcelable {

	/** The mail address as the settings screen reads it. */
	override val realMailAddress: RealMailAddress?
		get() = eMail?.let { RealMailAddress(it) }


	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(phoneNo)
		dest.writeString(isdCode)
		dest.writeString(eMail)
		dest.writeString(notificationEMailAddress)
		dest.writeString(isAndHand)
		dest.writeString(inquiryNumber)
		// A null phoneNoAuth writes just 0. Otherwise it writes 1 and then the value, so true
		// becomes 1, 1 and false becomes 1, 0.
		if (phoneNoAuth == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (phoneNoAuth) 1 else 0)
		}
		dest.writeString(kanaLastName)
		dest.writeString(kanaFirstName)
		dest.writeString(lastName)
		dest.writeString(firstName)
		dest.writeString(displayName)
		dest.writeString(birthday)
		dest.writeString(imageUrl)
		// A null accountType writes a lone 0 with no value after it.
		if (accountType == null) {
			dest.writeInt(0)
		} else {
			// writes the presence marker followed by the value
			ParcelUtils.writeFlaggedInt(dest, 1, accountType)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Profile> = ParcelCreatorFactory(6)
	}
}
