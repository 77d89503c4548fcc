/*
 * Holds the Query root descriptor and two argument definitions, one for ticketDetail's input and
 * one for obleRiaList's filter.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type

import app.bff.param.ArgumentDefinition
import app.bff.param.ObjectType

class Query {
    companion object {
        private val type: ObjectType =
            ObjectType(
                name = "Query",
                keyFields = listOf(),
                interfaces = listOf(),
                possibleTypes = listOf()
            )

        private val __ticketDetail_input =
            ArgumentDefinition()

        val ticketDetailInput: ArgumentDefinition
            get() = __ticketDetail_input

        private val __obleRiaList_filter =
            ArgumentDefinition()

        /**
         * Returns the single instance stored in __obleRiaList_filter on every read.
         * ObleRiaListQuerySelections passes this definition to its filter Argument.
         */
        val obleRiaListFilter: ArgumentDefinition
            get() = __obleRiaList_filter
    }

}
