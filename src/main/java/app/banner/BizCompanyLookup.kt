package app.banner

import com.google.firebase.perf.metrics.h_2
import zallato.`fun`.myroute.data.entity.common.BizCompany
import logging.PerfLogger

open class BizCompanyLookup {
/**
 * Resolves a `bizCompanyCd` string to the [BizCompany] entry with that code, or `null`
 * when nothing matches. A non-null code without a match is reported.
 */
fun findByCompanyCode(companyCode: String?): BizCompany? {
    // If several entries share a code, the first in declaration order wins.
    val bizCompany = BizCompany.values().find { company ->
        company.bizCompanyCd == companyCode
    }
    // A null code returns null without a report. Only a non-null code with no match is logged.
    if (bizCompany == null && companyCode != null) {
        PerfLogger.logger
        h_2.F(arrayOf<Any>("Unknown bizCompanyCd: $companyCode"))
    }
    return bizCompany
}
}
