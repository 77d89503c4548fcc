/*
 * Builds the getFavoriteRentaTix request and names the type its reply is read into. c() gives
 * query text that declares one non-null $request variable, d() puts the caller's request under
 * that name, and a() pairs RentaTixAdapter with FavoriteRentaTixData.
 */
package app.velratia

import app.bridge.h_2
import app.velratia.adapter.RentaTixAdapter
import app.graphql.input.LocationInputAdapter
import app.bff.param.c_2
import app.bff.param.e0_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import velratia.GetFavoriteRentaTixRequest
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Query for getFavoriteRentaTix. a() reads the response through RentaTixAdapter.
 */
data class GetFavoriteRentaTixQuery(
    val request: GetFavoriteRentaTixRequest,
) : e0_2 {
    override fun a(): h_2<FavoriteRentaTixData> = c_2.c(RentaTixAdapter, false)
    override fun b(): String = "3b4c7542a6cfd0b4c9ffb6589c419c6b1d800806e9cd2fa1e50c877f3410740b"
    /**
     * The escaped dollar signs keep Kotlin from interpolating. Snake_case fields such as use_type
     * and ticket_kind_cd correspond by name to the Ticket2 and Amount properties.
     */
    override fun c(): String =
        "query getFavoriteRentaTix(\$request: GetFavoriteRentaTixRequest!) { getFavoriteRentaTix(request: \$request) { procCode msg sectionManageInfo { myCollectionInfoList { collectionId notFoundContentFlg ticket { cd name company { nickname } use_type { cd name } amount { ticket_kind_cd price } image_url { thumbnail } benefits_text { text replaceList { textColor backgroundColor } } } coupon { cd set_no name company { name } image_url { thumbnail } benefits_text { text replaceList { textColor backgroundColor } } condition_text { text replaceList { textColor backgroundColor } } } } } } }"
    /**
     * Must equal the operation name that follows query in c().
     */
    override fun name(): String = "getFavoriteRentaTix"

    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The key request mirrors the $request variable declared in c(), and the value follows it.
        writer.P0("request")
        c_2.c(LocationInputAdapter.SECTION_MORE, false).H(writer, customScalarAdapters, request)
    }
}
