/*
 * BenefitReserveController subclass built from a name and three string lists.
 */
package app.bff.param

class ObjectType(
    name: String,
    keyFields: List<String>,
    implements: List<String>,
    embeddedFields: List<String>
) : BenefitReserveController()
