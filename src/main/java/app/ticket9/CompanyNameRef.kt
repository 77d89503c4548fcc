package app.ticket9

/**
 * 発行会社
 *
 * @property cd 会社コード
 * @property name 会社正式名
 */
public data class CompanyNameRef(
    val cd: String,
    val name: String,
) {
    /**
     * Both fields are required. The text uses the Company label, not CompanyNameRef.
     */
    override fun toString(): String = "Company(cd=$cd, name=$name)"
}
