/*
 * Callback contract that adds event dispatch and a reset hook to what BenefitReserveController
 * already requires.
 */
package app.motion;

import androidx.appcompat.widget.a0_2;

import route.CollectRouteMapStateBlock;

import reserve.BenefitReserveController;

public interface PointerCallback extends BenefitReserveController {
    void dispatchEvent(a0_2 descriptor, CollectRouteMapStateBlock collectRouteMapStateBlock);

    void onReset();
}
