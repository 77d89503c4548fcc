/*
 * Serializes six different request types to JSON with a single class. The constructor's kind
 * decides which type H casts its value to and which keys it emits, and the companion object holds
 * one shared instance per kind. Reading is never supported, so w always throws. Optional inputs
 * are emitted only when they are Optional.Present, while required coordinates are always emitted.
 * The latLngList fields are written through a chain of c_2 calls built around LAT_LNG, which is
 * this class's own kind 5 instance.
 */
package app.graphql.input

import app.bff.param.a_2
import com.apollographql.apollo3.api.Optional
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import velratia.VelraTiaAroundRequest
import velratia.VelraTiaBasedOnPlaceRequest
import velratia.VelraTiaCalendarRequest
import velratia.VelraTiaFreeSectionConditionsRequest
import velratia.GetFavoriteRentaTixRequest
import velratia.LatLng2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The kind is fixed per instance and is read only in H. Values 0 to 5 each select a branch, and
 * any other value falls into the rejecting else branch.
 */
class LocationInputAdapter(@JvmField val kind: Int) : a_2<Any?> {

    /**
     * This always throws, so these adapters can write values out but can never read them in.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nothing {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Keys are emitted in the order the statements run. If the value's runtime type does not match
     * the branch's cast, a ClassCastException is thrown. A null value fails the Kotlin non-null
     * cast with a NullPointerException, so every branch rejects null just as the else branch does.
     */
    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?
    ) {
        when (kind) {
            // The cast shadows the parameter, so value below refers to the typed request.
            0 -> {val value = value as VelraTiaAroundRequest
                // When the optional is Absent, both the P0 and T calls are skipped, so this key is
                // left out entirely.
                if (value.sectionId is Optional.Present<*>) {
                    writer.P0("sectionId")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.sectionId as Optional.Present<Any?>
                    )
                }
                // Here lat and lng are written unconditionally. In kind 2 both are optional, and
                // kind 4 writes no coordinates at all.
                writer.P0("lat")
                c_2.d(c_2.f).T(writer, customScalarAdapters, value.lat)
                writer.P0("lng")
                c_2.d(c_2.f).T(writer, customScalarAdapters, value.lng)

                if (value.latLngList is Optional.Present<*>) {
                    writer.P0("latLngList")
                    // The chain is built around LAT_LNG and is only reached when H runs, after the
                    // companion is initialized, so the declaration order of the companion fields
                    // does not matter.
                    c_2.d(
                        c_2.b(c_2.a(c_2.c(LAT_LNG, false)))
                    ).T(writer, customScalarAdapters, value.latLngList as Optional.Present<Any?>)
                }
            }

            1 -> {val value = value as VelraTiaBasedOnPlaceRequest
                if (value.sectionId is Optional.Present<*>) {
                    writer.P0("sectionId")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.sectionId as Optional.Present<Any?>
                    )
                }
                // sectionId and placeId are independent, so either, both or neither may appear,
                // and lat and lng always follow.
                if (value.placeId is Optional.Present<*>) {
                    writer.P0("placeId")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.placeId as Optional.Present<Any?>
                    )
                }
                writer.P0("lat")
                c_2.d(c_2.f).T(writer, customScalarAdapters, value.lat)
                writer.P0("lng")
                c_2.d(c_2.f).T(writer, customScalarAdapters, value.lng)
            }

            2 -> {val value = value as VelraTiaCalendarRequest
                if (value.sectionId is Optional.Present<*>) {
                    writer.P0("sectionId")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.sectionId as Optional.Present<Any?>
                    )
                }
                // In kind 2 every key is optional, so a request with every field Absent makes H
                // write nothing.
                if (value.lat is Optional.Present<*>) {
                    writer.P0("lat")
                    c_2.d(c_2.f).T(writer, customScalarAdapters, value.lat as Optional.Present<Any?>)
                }
                if (value.lng is Optional.Present<*>) {
                    writer.P0("lng")
                    c_2.d(c_2.f).T(writer, customScalarAdapters, value.lng as Optional.Present<Any?>)
                }

                if (value.categoryCd is Optional.Present<*>) {
                    writer.P0("categoryCd")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.categoryCd as Optional.Present<Any?>
                    )
                }
                if (value.moreFlg is Optional.Present<*>) {
                    writer.P0("moreFlg")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.moreFlg as Optional.Present<Any?>
                    )
                }
            }

            // Kind 3 writes the same keys in the same order as kind 0; the two differ only in the
            // request type they cast to.
            3 -> {val value = value as VelraTiaFreeSectionConditionsRequest
                if (value.sectionId is Optional.Present<*>) {
                    writer.P0("sectionId")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.sectionId as Optional.Present<Any?>
                    )
                }
                writer.P0("lat")
                c_2.d(c_2.f).T(writer, customScalarAdapters, value.lat)
                writer.P0("lng")
                c_2.d(c_2.f).T(writer, customScalarAdapters, value.lng)

                if (value.latLngList is Optional.Present<*>) {
                    writer.P0("latLngList")
                    c_2.d(
                        c_2.b(c_2.a(c_2.c(LAT_LNG, false)))
                    ).T(writer, customScalarAdapters, value.latLngList as Optional.Present<Any?>)
                }
            }

            // Kind 4 carries no coordinates, only these two optional keys.
            4 -> {val value = value as GetFavoriteRentaTixRequest
                if (value.sectionId is Optional.Present<*>) {
                    writer.P0("sectionId")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.sectionId as Optional.Present<Any?>
                    )
                }
                if (value.moreFlg is Optional.Present<*>) {
                    writer.P0("moreFlg")
                    c_2.d(c_2.f).T(
                        writer,
                        customScalarAdapters,
                        value.moreFlg as Optional.Present<Any?>
                    )
                }
            }

            // Kind 5 writes a bare coordinate pair with both keys required. The latLngList chains
            // in kinds 0 and 3 are built around this kind.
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
         * Each constant fixes one kind, so choosing a constant decides which branch H takes.
         */
        @JvmField val SECTION_LOCATION = LocationInputAdapter(0)
        @JvmField val PLACE_LOCATION = LocationInputAdapter(1)
        @JvmField val CATEGORY_LOCATION = LocationInputAdapter(2)
        @JvmField val SECTION_LAT_LNG_LIST = LocationInputAdapter(3)
        @JvmField val SECTION_MORE = LocationInputAdapter(4)
        @JvmField val LAT_LNG = LocationInputAdapter(5)
        /**
         * Kind 6 matches no branch, so writing with this instance always fails.
         */
        @JvmField val NO_INPUT = LocationInputAdapter(6)
    }
}
