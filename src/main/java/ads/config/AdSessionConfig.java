/*
 * Abstract contract exposing request and ad-unit identifiers, response info, ad options and a
 * mediation name, plus an onRelease hook that subclasses implement.
 */
package ads.config;

import adinfo.ResponseInfo;
import options.AdOptions;

public abstract class AdSessionConfig
{
   public abstract String getRequestId();

   public abstract String getAdUnitId();

   public abstract ResponseInfo getResponseInfo();

   public abstract AdOptions getAdOptions();

   public abstract String getMediationName();

   public abstract void onRelease();

}
