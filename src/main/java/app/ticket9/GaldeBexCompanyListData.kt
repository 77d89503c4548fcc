/*
 * Response data root holding the company list, usable wherever BffData is expected.
 */
package app.ticket9

import app.bff.param.BffData

data class GaldeBexCompanyListData(
    val galdeBexCompanyList: GaldeBexCompanyList
) : BffData {
    override fun toString(): String = "Data(galdeBexCompanyList=$galdeBexCompanyList)"
}
