/*
 * Abstract RelativeLayout base whose protected constructor passes a null Context to the
 * superclass.
 */
package ads.config;

import android.widget.RelativeLayout;

public abstract class AdLayoutBase extends RelativeLayout
{
 protected AdLayoutBase(){
 super(null);
 }
}
