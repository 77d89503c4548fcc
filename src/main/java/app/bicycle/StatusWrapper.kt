/*
 * Wraps one PaymentStatusSource in another; as a plain class, it compares by identity.
 */
package app.bicycle

class StatusWrapper(
    val status: PaymentStatusSource,
) : PaymentStatusSource
