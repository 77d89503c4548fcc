// layout.LayoutReceiver: the cast-only type of TicketActionLambda kinds 6 and 8 (no-op lambdas); no file says more of it.
package layout

typealias LayoutReceiver = Any
