package zallato.`fun`.myroute.data.repository

/** The agreements-and-visits repository under the name its view models import. */
typealias VisitRepository = app.ticket8.MyRouteAgreementRepository
