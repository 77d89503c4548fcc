// Stand-in for the Places SDK's model: a place the app builds itself, and the prediction and token types of a search that no server answers here.
package com.google.android.libraries.places.api.model

import android.os.Parcelable
import android.text.SpannableString
import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
class Place(
    val id: String?,
    val displayName: String?,
    val formattedAddress: String?,
    val location: LatLng?,
    val internationalPhoneNumber: String?,
    val rating: Double?,
) : Parcelable {
    val addressComponents: AddressComponents?
        get() = null

    enum class Field {
        ID, TYPES, DISPLAY_NAME, FORMATTED_ADDRESS, ADDRESS_COMPONENTS, BUSINESS_STATUS, ICON_MASK_URL,
        ICON_BACKGROUND_COLOR, PLUS_CODE, LOCATION, UTC_OFFSET, INTERNATIONAL_PHONE_NUMBER, OPENING_HOURS,
        WEBSITE_URI,
    }

    class Builder {
        private var id: String? = null
        private var displayName: String? = null
        private var formattedAddress: String? = null
        private var location: LatLng? = null

        fun setId(id: String?) = apply { this.id = id }
        fun setDisplayName(name: String?) = apply { displayName = name }
        fun setFormattedAddress(address: String?) = apply { formattedAddress = address }
        fun setLocation(location: LatLng?) = apply { this.location = location }
        fun build(): Place = Place(id, displayName, formattedAddress, location, null, null)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

/** A place's address parts; no search here returns any. */
abstract class AddressComponents {
    abstract fun asList(): List<AddressComponent>
}

/** One address part: its text and its kinds (such as "postal_code"). */
class AddressComponent(val name: String, val types: List<String>)

class AutocompletePrediction(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String,
    val distanceMeters: Int?,
) {
    fun getPrimaryText(style: CharacterStyle?): SpannableString = SpannableString(primaryText)
    fun getSecondaryText(style: CharacterStyle?): SpannableString = SpannableString(secondaryText)
}

/** Groups the requests of one search session. */
class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString(): String = id

    companion object {
        @JvmStatic
        fun newInstance(): AutocompleteSessionToken = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

class CircularBounds private constructor(val center: LatLng, val radius: Double) {
    companion object {
        @JvmStatic
        fun newInstance(center: LatLng, radius: Double): CircularBounds = CircularBounds(center, radius)
    }
}
