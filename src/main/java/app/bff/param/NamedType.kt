/*
 * BenefitReserveController subclass built from a name and a class name.
 */
package app.bff.param

class NamedType(
    name: String,
    className: String
) : BenefitReserveController()
