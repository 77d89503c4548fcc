package jalnoza

/** What the commuter-pass ticket screen asks its fragment to do next. */
sealed interface TicketDetailAction
