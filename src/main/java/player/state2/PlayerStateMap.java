/*
 * Maps each PlayerState to a switch case number through its ordinal: ENDED 1, PAUSED 2, PLAYING 3,
 * UNSTARTED 4. Any other state keeps 0. The array is built once at class initialization and sized
 * by PlayerState.values(), so it always covers every ordinal.
 */
package player.state2;

import player.model.PlayerState;

public abstract class PlayerStateMap {
	public static final int[] $SwitchMap$player$state$PlayerState;

	static {
		int[] map = new int[PlayerState.values().length];
		map[PlayerState.ENDED.ordinal()] = 1;
		map[PlayerState.PAUSED.ordinal()] = 2;
		map[PlayerState.PLAYING.ordinal()] = 3;
		map[PlayerState.UNSTARTED.ordinal()] = 4;
		$SwitchMap$player$state$PlayerState = map;
	}
}
