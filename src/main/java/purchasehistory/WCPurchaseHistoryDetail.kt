package purchasehistory

/** The web-connect purchase's detail is the purchase history's detail by its receipt number (the app's factory builds it). */
typealias WCPurchaseHistoryDetailViewModel = app.viewmodel.RefundViewModel

/** What the purchase's detail asks of its view model. */
sealed interface WCPurchaseHistoryDetailAction {
    /** The screen is shown (again): the purchase's detail is loaded from the ticket server. */
    data object Load : WCPurchaseHistoryDetailAction
}
