package zallato.`fun`.myroute.data.entity.favorite

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so these values can travel in a Bundle. Every field
 * defaults to null, so callers set only the keys they have.
 */
@Parcelize
data class KeyInfoInput (
    /**
     * Collection type
     */
    val collectionType: String? = null,

    /**
     * Language type
     */
    val language: String? = null,

    /**
     * Content Supplier ID
     */
    val contentsProviderId: String? = null,

    /**
     * Content ID
     */
    val contentId: String? = null,

    /**
     * Location ID
     */
    val placeId: String? = null,

    /**
     * Facility ID
     */
    val facilityId: String? = null,

    /**
     * Type
     */
    val type: String? = null,

    /**
     * Ticket code
     */
    val ticketCd: String? = null,

    /**
     * Coupon code
     */
    val couponCd: String? = null
) : Parcelable
