/*
 * An id and name pair for a station, equal and hashed by both fields. Two nodes with the same id
 * but different names are therefore distinct.
 */
package app.route.model

class StationNode (
    val id : String ,
    val name : String
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationNode) return false

        if (id != other.id) return false
        return name == other.name
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Node(id=$id, name=$name)"
    }
}
