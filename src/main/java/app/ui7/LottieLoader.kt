package app.ui7

import com.apollographql.apollo3.api.Optional
import app.input2.KeyInfoInput
import app.mycollection.request.KeyInfoInput as KeyInfoRequest

/** Turns a favorite's key into the my-collection requests' keyInfo input: each absent field is left out. */
object LottieLoader {
    fun toRequest(key: KeyInfoInput): KeyInfoRequest = KeyInfoRequest(
        flag(key.collectionType),
        flag(key.contentsProviderID),
        flag(key.contentID),
        flag(key.placeID),
        flag(key.facilityID),
        flag(key.type),
        flag(key.ticketCode),
        flag(key.couponCode),
    )

    private fun flag(value: String?) = value?.let { Optional.Present<String?>(it) } ?: Optional.Absent
}
