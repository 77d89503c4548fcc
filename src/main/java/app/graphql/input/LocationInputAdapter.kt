package app.graphql.input

import app.bff.param.a_2
import app.bff.param.PresentValue
import app.bff.param.c0_2
import app.bff.param.c_2
import app.bff.param.m_2
import velratia.VelraTiaAroundRequest
import velratia.VelraTiaBasedOnPlaceRequest
import velratia.VelraTiaCalendarRequest
import velratia.VelraTiaFreeSectionConditionsRequest
import velratia.GetFavoriteRentaTixRequest
import velratia.LatLng2
import fc.f_2
import fc.g_2

/**
 * One adapter per request shape. kind picks the branch in H, so kinds 0 to 5 must match the
 * companion instances below.
 */
class LocationInputAdapter(@JvmField val kind: Int) : a_2<Any?> {

    /**
     * This adapter only writes input, so reading it from a response is always an error.
     */
    override fun w(reader: f_2, customScalarAdapters: m_2): Nothing {
        throw IllegalStateException("Input type used in output position")
    }

    override fun H(
        writer: g_2,
        customScalarAdapters: m_2,
        value: Any?
    ) {
        // If the value is the wrong class for this kind, its cast throws ClassCastException before
        // anything is written.
        when (kind) {
            0 -> {val value = value as VelraTiaAroundRequest
                // Optional fields are written only when they are c0_2. Otherwise the key is left
                // out entirely rather than written as null.
                if (value.sectionId is PresentValue<*>) {
                    writer.P0("sectionId")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.sectionId as c0_2
                    )
                }
                // lat and lng are required here and always written, with each key directly
                // followed by its value.
                writer.P0("lat")
                c_2.d(c_2.f).T(writer, customScalarAdapters, value.lat)
                writer.P0("lng")
                c_2.d(c_2.f).T(writer, customScalarAdapters, value.lng)

                if (value.latLngList is PresentValue<*>) {
                    writer.P0("latLngList")
                    // Each list element is written through LAT_LNG, so the entries must be
                    // LatLng2.
                    c_2.d(
                        c_2.b(c_2.a(c_2.c(LAT_LNG, false)))
                    ).T(writer, customScalarAdapters, value.latLngList as c0_2)
                }
            }

            1 -> {val value = value as VelraTiaBasedOnPlaceRequest
                if (value.sectionId is PresentValue<*>) {
                    writer.P0("sectionId")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.sectionId as c0_2
                    )
                }
                if (value.placeId is PresentValue<*>) {
                    writer.P0("placeId")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.placeId as c0_2
                    )
                }
                writer.P0("lat")
                c_2.d(c_2.f).T(writer, customScalarAdapters, value.lat)
                writer.P0("lng")
                c_2.d(c_2.f).T(writer, customScalarAdapters, value.lng)
            }

            2 -> {val value = value as VelraTiaCalendarRequest
                if (value.sectionId is PresentValue<*>) {
                    writer.P0("sectionId")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.sectionId as c0_2
                    )
                }
                // Unlike the other request kinds, this one has optional lat and lng.
                if (value.lat is PresentValue<*>) {
                    writer.P0("lat")
                    c_2.d(c_2.f).T(writer, customScalarAdapters, value.lat as c0_2)
                }
                if (value.lng is PresentValue<*>) {
                    writer.P0("lng")
                    c_2.d(c_2.f).T(writer, customScalarAdapters, value.lng as c0_2)
                }

                if (value.categoryCd is PresentValue<*>) {
                    writer.P0("categoryCd")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.categoryCd as c0_2
                    )
                }
                if (value.moreFlg is PresentValue<*>) {
                    writer.P0("moreFlg")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.moreFlg as c0_2
                    )
                }
            }

            // This writes the same fields in the same order as kind 0; only the request class
            // differs.
            3 -> {val value = value as VelraTiaFreeSectionConditionsRequest
                if (value.sectionId is PresentValue<*>) {
                    writer.P0("sectionId")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.sectionId as c0_2
                    )
                }
                writer.P0("lat")
                c_2.d(c_2.f).T(writer, customScalarAdapters, value.lat)
                writer.P0("lng")
                c_2.d(c_2.f).T(writer, customScalarAdapters, value.lng)

                if (value.latLngList is PresentValue<*>) {
                    writer.P0("latLngList")
                    c_2.d(
                        c_2.b(c_2.a(c_2.c(LAT_LNG, false)))
                    ).T(writer, customScalarAdapters, value.latLngList as c0_2)
                }
            }

            4 -> {val value = value as GetFavoriteRentaTixRequest
                if (value.sectionId is PresentValue<*>) {
                    writer.P0("sectionId")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.sectionId as c0_2
                    )
                }
                if (value.moreFlg is PresentValue<*>) {
                    writer.P0("moreFlg")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.moreFlg as c0_2
                    )
                }
            }

            // Kinds 0 and 3 also use kind 5 as the element adapter for latLngList.
            5 -> {val value = value as LatLng2
                writer.P0("lat")
                c_2.d(c_2.f).T(writer, customScalarAdapters, value.lat)
                writer.P0("lng")
                c_2.d(c_2.f).T(writer, customScalarAdapters, value.lng)
            }

            // Accepts no value: null is rejected as null, anything else as the wrong type
            else -> {
                if (value == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
        }
    }

    companion object {
        /**
         * Constructor arguments must stay aligned with the when branches. 6 has no branch, so it
         * rejects every value.
         */
        @JvmField val SECTION_LOCATION = LocationInputAdapter(0)
        @JvmField val PLACE_LOCATION = LocationInputAdapter(1)
        @JvmField val CATEGORY_LOCATION = LocationInputAdapter(2)
        @JvmField val SECTION_LAT_LNG_LIST = LocationInputAdapter(3)
        @JvmField val SECTION_MORE = LocationInputAdapter(4)
        @JvmField val LAT_LNG = LocationInputAdapter(5)
        @JvmField val NO_INPUT = LocationInputAdapter(6)
    }
}
