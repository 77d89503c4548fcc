/*
 * Fetches the ObleRia list for one cd and coupon set number through an Apollo GraphQL query and
 * returns the obleRiaList field of the resulting data. The query runs inside SafeApiCall, then
 * retryOnIoError(3, 300L), then retryWithRefresh with the inherited continuation context.
 */
package app.obleria

import app.adapters.ContinuationContext
import app.bridge.BaseHelper
import app.ui8.retryOnIoError
import app.ui8.retryWithRefresh
import com.apollographql.apollo.api.Optional
import zallato.`fun`.myroute.data.graphql.ntix.ObleRiaListQuery
import zallato.`fun`.myroute.data.graphql.ntix.type.ObleRiaListFilter
import zallato.`fun`.myroute.data.graphql.ntix.type.ObleRiaListInput
import net.obderia.ObjectBuilder

class ObleRiaListRepository(
    objectBuilder: ObjectBuilder,
    context: ContinuationContext
) : BaseHelper(objectBuilder, context) {
    suspend fun fetchObleRiaList(cd: Int, couponSetNo: Int) =
        retryWithRefresh(continuationContext) {
            retryOnIoError(3, 300L) {
                // SafeApiCall turns network failures into IOException and HTTP errors into the
                // shared exceptions, so the retry wrappers see those rather than raw Apollo
                // exceptions.
                SafeApiCall.call {
                    // Optional.Present makes the filter an explicit value in the input instead of
                    // leaving it absent.
                    apolloClient.query(
                        ObleRiaListQuery(
                            ObleRiaListInput(
                                Optional.Present(
                                    ObleRiaListFilter(
                                        cd = cd,
                                        couponSetNo = couponSetNo
                                    )
                                )
                            )
                        )
                    ).execute()
                }
            }
        }.obleRiaList
}
