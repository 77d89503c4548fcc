/*
 * Models a list of country entries whose properties are lateinit, non-null strings with private
 * setters and no assignment in this code. Equality and hashing compare values field by field, and
 * the outer list compares its entries in order using CountryCode.equals.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetCountriesResponse {

    /**
     * This must be assigned before toString, equals or hashCode runs. Reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var countryList: List<CountryCode>
        private set

    class CountryCode {
        lateinit var isoCode: String
            private set

        lateinit var isdCode: String
            private set

        lateinit var name: String
            private set

        override fun toString(): String {
            return "CountryCode(isoCode=$isoCode" +
                    ", isdCode=$isdCode" +
                    ", name=$name" +
                    ")"
        }

        /**
         * Both objects need all three properties assigned. Reading the first unassigned one throws
         * instead of returning false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CountryCode) return false

            if (isoCode != other.isoCode) return false
            if (isdCode != other.isdCode) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            // This reads all three lateinit properties, so it throws on an unassigned one, as
            // equals does. The result is (isoCode hash × 31 + isdCode hash) × 31 + name hash.
            var result = isoCode.hashCode()
            result = 31 * result + isdCode.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }
    }

    override fun toString(): String {
        return "GetCountriesResponse(countryList=$countryList" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetCountriesResponse) return false

        // List equality compares entries in order, so the same countries in another order are
        // unequal.
        if (countryList != other.countryList) return false

        return true
    }

    override fun hashCode(): Int {
        // A list's hashCode calls each entry's hashCode, so an entry with an unassigned property
        // throws here.
        return countryList.hashCode()
    }
}
