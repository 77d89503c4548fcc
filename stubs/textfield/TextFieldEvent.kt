// textfield.TextFieldEvent: the cast-only type of TicketActionLambda kind 10 (a no-op lambda); no file says more of it.
package textfield

typealias TextFieldEvent = Any
