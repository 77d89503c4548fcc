/*
 * Packs a deferred network request into a suspend function of one token string: the target and
 * payload are fixed when the object is built, and the token is supplied only when it is invoked.
 * The primary constructor takes an owner, an argument and an integer kind. On invoke, the code
 * switches on kind, casts owner to the repository type for that branch and argument to the
 * matching request type, and wraps the request in a query or mutation from the repository's
 * client. It then attaches the token to that call and returns the result of executeAsFlow, except
 * for kind 15, which hands a Persister, a suspend block and the token to withPersister. Nothing
 * checks at construction that owner, argument and kind belong together, so a mismatch shows up
 * only as a cast failure inside invoke.
 */
package api.routing

import app.ticket.request.BrowseTicketHistoryInput
import app.ticket.request.GaldeBexApplicationCheckInput
import app.ticket.request.GaldeBexApplicationDetailFilter
import app.ticket.request.GaldeBexCertificateInfoFilter
import app.ticket.request.GaldeBexCompanyListFilter
import app.ticket.request.GaldeBexPersonalInfoFilter
import app.ticket.request.GaldeBexRouteListFilter
import app.ticket.request.GaldeBexSettingInfoFilter
import app.ticket.request.GaldeBexTermsAndConditionsFilter
import app.ui.compose4.PersisterBlockLambda
import app.ticket2.BffMyStationDetailQuery
import app.ticket2.BffOutingInfoTopQuery
import app.ticket2.BffOutingMemoDetailQuery
import app.bff.request.BffMyStationDetailRequest
import app.bff.request.BffOutingInfoTopRequest
import app.bff.request.BffOutingMemoDetailRequest
import app.mycollection.graphql.CreateMyCollectionGroupMutation
import app.mycollection.graphql.DeleteMyCollectionFavoriteMutation
import app.mycollection.graphql.DeleteMyCollectionGroupMutation
import app.mycollection.graphql.GetMyCollectionContentQuery
import app.mycollection.graphql.GetMyGroupSaveInfoQuery
import app.mycollection.graphql.MyCollectionMemoQuery
import app.mycollection.graphql.RegisterMyCollectionFavoriteMutation
import app.mycollection.graphql.RemoveMyCollectionFromGroupMutation
import app.mycollection.graphql.SaveMyGroupBasedOnCollectionMutation
import app.mycollection.graphql.SaveMyGroupBasedOnKeyInfoMutation
import app.mycollection.graphql.SaveMyGroupForMemoMutation
import app.mycollection.graphql.UpdateMyCollectionGroupMutation
import app.mycollection.request.CreateMyCollectionGroupRequest
import app.mycollection.request.DeleteMyCollectionFavoriteRequest
import app.mycollection.request.DeleteMyCollectionGroupRequest
import app.mycollection.request.GetMyCollectionContentRequest
import app.mycollection.request.GetMyGroupSaveInfoRequest
import app.mycollection.request.MyCollectionMemoRequest
import app.mycollection.request.RegisterMyCollectionFavoriteRequest
import app.mycollection.request.RemoveMyCollectionFromGroupRequest
import app.mycollection.request.SaveMyGroupBasedOnCollectionRequest
import app.mycollection.request.SaveMyGroupBasedOnKeyInfoRequest
import app.mycollection.request.SaveMyGroupForMemoRequest
import app.mycollection.request.UpdateMyCollectionGroupRequest
import app.velratia.VelraTiaAroundQuery
import app.velratia.VelraTiaBasedOnPlaceQuery
import app.velratia.VelraTiaCalendarQuery
import app.velratia.VelraTiaFreeSectionConditionsQuery
import app.velratia.GetFavoriteRentaTixQuery
import velratia.VelraTiaAroundRequest
import velratia.VelraTiaBasedOnPlaceRequest
import velratia.VelraTiaCalendarRequest
import velratia.VelraTiaFreeSectionConditionsRequest
import velratia.GetFavoriteRentaTixRequest
import app.ticket9.BrowseTicketHistoryQuery
import app.ticket9.GaldeBexApplicationCheckQuery
import app.ticket9.GaldeBexApplicationDetailQuery
import app.ticket9.GaldeBexCertificateInfoQuery
import app.ticket9.GaldeBexCompanyListQuery
import app.ticket9.GaldeBexPersonalInfoQuery
import app.ticket9.GaldeBexRouteListQuery
import app.ticket9.GaldeBexSettingInfoQuery
import app.ticket9.GaldeBexTermsAndConditionsQuery

// Runs the repository call selected by [kind] for [argument], passing the given token to the call.
class DispatchingSuspendLambda(
    private val owner: Any?,
    private val argument: Any?,
    private val kind: Int
) : suspend (String) -> Any? {

    /**
     * Typed entry point for the persister case: it fixes kind to 15, so owner and argument always
     * have the types branch 15 casts them to. For example, DispatchingSuspendLambda(p, b) invoked
     * with a token reaches withPersister with p and b. The other kinds are reachable only through
     * the untyped primary constructor, where the caller must pair kind with the right owner and
     * argument types.
     */
    constructor(persister: Persister, block: suspend (Any?) -> Any?) : this(persister, block, 15)

    /**
     * The result is Any? because the branches return different things: the client branches return
     * whatever executeAsFlow yields for their call, and branch 15 returns whatever withPersister
     * yields. Casts happen here and not at construction, so a null or wrongly typed owner or
     * argument fails only when the function is invoked.
     */
    override suspend fun invoke(token: String): Any? = when (kind) {
        // Kinds 0 to 2 use BffRepository, 3 to 14 use MyCollectionRepository, 16 to 20 use
        // VelraTiaRepository, and 21 upward use TicketRepository. Only 15 skips a client.
        0 -> {
            // The query wraps the request captured at construction, so the same request object is
            // reused on every invocation, while the call built around it is created anew each
            // time.
            val call = (owner as BffRepository).client.query(BffMyStationDetailQuery(argument as BffMyStationDetailRequest))
            // In every client branch the token is set on the call before executeAsFlow, so the
            // call carries the token passed to this invocation when it is executed.
            call.withToken(token)
            // The value is returned directly as the branch result, with no further handling in
            // this class.
            call.executeAsFlow()
        }
        1 -> {
            val call = (owner as BffRepository).client.query(BffOutingInfoTopQuery(argument as BffOutingInfoTopRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        2 -> {
            val call = (owner as BffRepository).client.query(BffOutingMemoDetailQuery(argument as BffOutingMemoDetailRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        3 -> {
            // The MyCollectionRepository kinds mix client methods: 5, 8 and 9 go through query,
            // and the rest of 3 to 14 go through mutate. A new kind must use the client method
            // that matches its operation type.
            val call = (owner as MyCollectionRepository).client
                .mutate(CreateMyCollectionGroupMutation(argument as CreateMyCollectionGroupRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        4 -> {
            val call = (owner as MyCollectionRepository).client
                .mutate(DeleteMyCollectionGroupMutation(argument as DeleteMyCollectionGroupRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        5 -> {
            val call = (owner as MyCollectionRepository).client
                .query(GetMyGroupSaveInfoQuery(argument as GetMyGroupSaveInfoRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        6 -> {
            val call = (owner as MyCollectionRepository).client
                .mutate(DeleteMyCollectionFavoriteMutation(argument as DeleteMyCollectionFavoriteRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        7 -> {
            val call = (owner as MyCollectionRepository).client
                .mutate(RemoveMyCollectionFromGroupMutation(argument as RemoveMyCollectionFromGroupRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        8 -> {
            val call = (owner as MyCollectionRepository).client
                .query(GetMyCollectionContentQuery(argument as GetMyCollectionContentRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        9 -> {
            val call = (owner as MyCollectionRepository).client
                .query(MyCollectionMemoQuery(argument as MyCollectionMemoRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        10 -> {
            val call = (owner as MyCollectionRepository).client
                .mutate(RegisterMyCollectionFavoriteMutation(argument as RegisterMyCollectionFavoriteRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        11 -> {
            val call = (owner as MyCollectionRepository).client
                .mutate(SaveMyGroupBasedOnCollectionMutation(argument as SaveMyGroupBasedOnCollectionRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        12 -> {
            val call = (owner as MyCollectionRepository).client
                .mutate(SaveMyGroupBasedOnKeyInfoMutation(argument as SaveMyGroupBasedOnKeyInfoRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        13 -> {
            val call = (owner as MyCollectionRepository).client
                .mutate(SaveMyGroupForMemoMutation(argument as SaveMyGroupForMemoRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        14 -> {
            val call = (owner as MyCollectionRepository).client
                .mutate(UpdateMyCollectionGroupMutation(argument as UpdateMyCollectionGroupRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        15 -> {
            // Owner must be a Persister here. The secondary constructor guarantees this, but the
            // primary constructor called with kind 15 accepts any owner, and the mistake only
            // surfaces at this cast.
            val persister = owner as Persister
            // Because of generic erasure, this cast only checks that argument is a function
            // object, not its parameter and return types. A block with another signature passes
            // here and fails later, when it is called.
            @Suppress("UNCHECKED_CAST")
            val block = argument as suspend (Any?) -> Any?
            withPersister(persister, PersisterBlockLambda(persister, block, token, null))
        }
        16 -> {
            // The VelraTiaRepository kinds 16 to 20 all go through query; none of them uses
            // mutate.
            val call = (owner as VelraTiaRepository).client.query(VelraTiaCalendarQuery(argument as VelraTiaCalendarRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        17 -> {
            val call = (owner as VelraTiaRepository).client.query(GetFavoriteRentaTixQuery(argument as GetFavoriteRentaTixRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        18 -> {
            val call = (owner as VelraTiaRepository).client.query(VelraTiaAroundQuery(argument as VelraTiaAroundRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        19 -> {
            val call = (owner as VelraTiaRepository).client.query(VelraTiaBasedOnPlaceQuery(argument as VelraTiaBasedOnPlaceRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        20 -> {
            val call = (owner as VelraTiaRepository).client
                .query(VelraTiaFreeSectionConditionsQuery(argument as VelraTiaFreeSectionConditionsRequest))
            call.withToken(token)
            call.executeAsFlow()
        }
        21 -> {
            // The TicketRepository kinds take Input or Filter classes rather than Request classes:
            // 21 and 22 use Input types, and 23 onward use Filter types. The argument must be
            // exactly the class its kind casts to.
            val call = (owner as TicketRepository).client
                .query(GaldeBexApplicationCheckQuery(argument as GaldeBexApplicationCheckInput))
            call.withToken(token)
            call.executeAsFlow()
        }
        22 -> {
            val call = (owner as TicketRepository).client.query(BrowseTicketHistoryQuery(argument as BrowseTicketHistoryInput))
            call.withToken(token)
            call.executeAsFlow()
        }
        23 -> {
            val call = (owner as TicketRepository).client
                .query(GaldeBexApplicationDetailQuery(argument as GaldeBexApplicationDetailFilter))
            call.withToken(token)
            call.executeAsFlow()
        }
        24 -> {
            val call = (owner as TicketRepository).client
                .query(GaldeBexCertificateInfoQuery(argument as GaldeBexCertificateInfoFilter))
            call.withToken(token)
            call.executeAsFlow()
        }
        25 -> {
            val call = (owner as TicketRepository).client
                .query(GaldeBexCompanyListQuery(argument as GaldeBexCompanyListFilter))
            call.withToken(token)
            call.executeAsFlow()
        }
        26 -> {
            val call = (owner as TicketRepository).client
                .query(GaldeBexRouteListQuery(argument as GaldeBexRouteListFilter))
            call.withToken(token)
            call.executeAsFlow()
        }
        27 -> {
            val call = (owner as TicketRepository).client
                .query(GaldeBexSettingInfoQuery(argument as GaldeBexSettingInfoFilter))
            call.withToken(token)
            call.executeAsFlow()
        }
        28 -> {
            val call = (owner as TicketRepository).client
                .query(GaldeBexTermsAndConditionsQuery(argument as GaldeBexTermsAndConditionsFilter))
            call.withToken(token)
            call.executeAsFlow()
        }
        else -> {
            // Every kind not listed above lands here, including 29, any larger number and any
            // negative number; kind -1 and kind 40 both run GaldeBexPersonalInfoQuery. An
            // unintended kind therefore only fails at this cast, and only when argument is not a
            // GaldeBexPersonalInfoFilter.
            val call = (owner as TicketRepository).client
                .query(GaldeBexPersonalInfoQuery(argument as GaldeBexPersonalInfoFilter))
            call.withToken(token)
            call.executeAsFlow()
        }
    }
}
