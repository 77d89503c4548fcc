/*
 * Copies the three company fields into a model3 Company.
 */
package app.core2

import app.model.fields.CompanyFields
import app.model3.Company

fun CompanyFields.toCompany2(): Company {
    return Company(cd = cd, name = name, nickname = nickname)
}
