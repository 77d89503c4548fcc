package app.core2

import app.model.fields.CompanyFields
import app.model3.Company2

fun CompanyFields.toCompany2(): Company2 {
    // Only cd, name and nickname are carried over.
    return Company2(cd = cd, name = name, nickname = nickname)
}
