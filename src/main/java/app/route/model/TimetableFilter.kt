/*
 * A named filter option with a selected flag. It is immutable and compares by both fields.
 */
package app.route.model

class TimetableFilter (
    val name : String ,
    val isSelected : Boolean,
    ){
    companion object {
        /**
         * Changing selection builds a new filter with the same name instead of altering this one.
         * For example, withSelected(f, true) on an unselected f returns an object that is unequal
         * to f.
         */
        @JvmStatic
        fun withSelected(filter: TimetableFilter, isSelected: Boolean): TimetableFilter {
            return TimetableFilter(filter.name, isSelected)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimetableFilter) return false

        // Two filters with the same name but different selection are unequal.
        if (name != other.name) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimetableFilter(name=$name, isSelected=$isSelected)"
    }
}
