package app.ticket8

/** The benefit product kinds under the name the benefit lookups import. */
typealias ProductType = ticket.AreaValidatorCompanion
