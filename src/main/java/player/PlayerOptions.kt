/*
 * Wraps a JSON object of player settings, printed as its JSON text; DEFAULT is built by filling an
 * ObjectWrapper and wrapping its target.
 */
package player

import common.ObjectWrapper
import org.json.JSONObject

public class PlayerOptions(public val playerOptions : JSONObject) {

	override fun toString() : String {
		return this.playerOptions.toString()
	}

	public companion object {

		public val DEFAULT : PlayerOptions = ObjectWrapper(18).let { wrapper ->
			wrapper.putJsonValue(1, "controls")
			PlayerOptions(wrapper.target as JSONObject)
		}

	}

}
