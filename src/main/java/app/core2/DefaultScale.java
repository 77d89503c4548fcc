/*
 * Returns a new ScalePair with both values 1.0f on each call.
 */
package app.core2;

import app.ui.density.ScalePair;

public abstract class DefaultScale {
    public  static ScalePair createUnitScale(){
       return new ScalePair(1.0f,1.0f);
    }
}
