package app.mapcontrols

/** What the buy-later (RentaTix) list asks its screen to do next: open a ticket or a coupon, or nothing. */
interface RentaTixAction
