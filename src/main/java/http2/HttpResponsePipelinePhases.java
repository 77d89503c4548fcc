/*
 * Defines three shared phases and hands them to PhasePipeline in the order Before, State, After.
 * Development mode is fixed to true.
 */
package http2;

import analytics.events.Phase;

import app.net.PhasePipeline;

public final class HttpResponsePipelinePhases extends PhasePipeline {
   public static final Phase AFTER;
   public static final Phase BEFORE;
   public static final Phase STATE;
   public final boolean developmentMode;

   static {
      // Static, so every instance shares these Phase objects.
      BEFORE = new Phase("Before", 3);
      STATE = new Phase("State", 3);
      AFTER = new Phase("After", 3);
   }

   public HttpResponsePipelinePhases() {
      super(new Phase[]{BEFORE, STATE, AFTER});
      developmentMode = true;
   }

   @Override
   public final boolean getDevelopmentMode() {
      return developmentMode;
   }
}
