/*
 * Parses a condition shaped {"$and": [{"a.b": {op: value}}, ...]} into one QueryOperators per
 * clause. Each pairs the split property path with a Wrapper holding the comparator mapped from the
 * operator key and the compared value.
 */
package app.query2

import app.misc.Wrapper
import org.json.JSONArray
import org.json.JSONObject

public class Trigger(public val fields : JSONObject, condition : JSONObject, public val dynamic_fields : JSONArray) {

	/**
	 * getJSONArray throws a JSONException if "$and" is absent or not an array.
	 */
	public val condition : JSONArray = condition.getJSONArray("\$and") as JSONArray

	public val parsedConditions : ArrayList<QueryOperators> = ArrayList()

	init {
		for (int in 0 until this.condition.length()) {
			val formula = this.condition.getJSONObject(int) as JSONObject
			// Only the first key of each clause is read; any other keys are ignored.
			val name = formula.keys().next() as String

			// Split the dotted property path, dropping trailing empty parts
			val objectName = name.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

			val compareFormula = formula.getJSONObject(name) as JSONObject
			val oper = compareFormula.keys().next() as String
			// An operator missing from op2Comparator makes the constructor throw a
			// NullPointerException.
			val comparator = QueryOperators.op2Comparator[oper]!!

			val value = compareFormula.get(oper)

			this.parsedConditions.add(QueryOperators(objectName, Wrapper(26, comparator, value)))
		}
	}

	public override fun toString() : String {
		return "Trigger{" +
			"fields=" + this.fields +
			", condition=" + this.condition +
			", dynamic_fields=" + this.dynamic_fields +
			"}"
	}

}
