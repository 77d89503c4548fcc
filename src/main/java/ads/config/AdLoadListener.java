/*
 * Declares one callback, onAdLoaded, which implementers receive with an hn_2 argument.
 */
package ads.config;

import com.google.android.gms.internal.ads.hn_2;

public interface AdLoadListener
{
   void onAdLoaded(hn_2 param0);
}
