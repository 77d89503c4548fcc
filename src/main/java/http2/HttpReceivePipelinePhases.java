/*
 * Defines five shared phases and hands them to PhasePipeline in the order Receive, Parse,
 * Transform, State, After. Development mode is fixed to true.
 */
package http2;

import analytics.events.Phase;

import app.net.PhasePipeline;

public final class HttpReceivePipelinePhases extends PhasePipeline {
   public static final Phase AFTER;
   public static final Phase PARSE;
   public static final Phase RECEIVE;
   public static final Phase STATE;
   public static final Phase TRANSFORM;
   public final boolean developmentMode;

   static {
      // Static, so every pipeline instance shares the same five Phase objects; each gets 3 as its
      // second argument.
      RECEIVE = new Phase("Receive", 3);
      PARSE = new Phase("Parse", 3);
      TRANSFORM = new Phase("Transform", 3);
      STATE = new Phase("State", 3);
      AFTER = new Phase("After", 3);
   }

   public HttpReceivePipelinePhases() {
      super(new Phase[]{RECEIVE, PARSE, TRANSFORM, STATE, AFTER});
      developmentMode = true;
   }

   @Override
   public final boolean getDevelopmentMode() {
      return developmentMode;
   }
}
