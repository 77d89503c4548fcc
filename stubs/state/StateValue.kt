// state.StateValue: the cast-only type of TicketActionLambda kind 7 (an identity lambda); no file says more of it.
package state

typealias StateValue = Any
