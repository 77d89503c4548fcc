package app.chat

/** A failure that the chat screen shows. */
interface FailureDetail

/** The send's name for a message that could not be sent. */
typealias Intro = SendFailed

/** What the chat screen asks of its view model. */
sealed interface InquiryChatAction {
    /** Send the typed text. */
    data object Send : InquiryChatAction

    /** Load the page of messages before the ones shown. */
    data object LoadMore : InquiryChatAction
}
