// validation.Validators: the outlined argument check of an index or size under a renamed name.
package validation

/** The outlined argument check of an index or size: a negative value is refused. */
object Validators {
    @JvmStatic fun check(value: Int) = require(value >= 0) { "negative: $value" }
}
