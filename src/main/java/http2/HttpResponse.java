/*
 * Abstract response that subclasses complete by supplying the call, a content channel, headers,
 * trailers, status and version.
 */
package http2;

import app.core2.ViewEventUtils;
import app.model2.GMTDate;
import coroutines.CoroutineScope;
import http.Category;
import http.Company3;
import http.HttpMessage;
import karte.action.BaseEvent;

public abstract class HttpResponse implements HttpMessage, CoroutineScope {
   public HttpResponse() {
   }

   public abstract BaseEvent getCall();

   public abstract io.ktor.utils.io.ByteReadChannel getContent();

   public abstract GMTDate getHeaders();

   public abstract GMTDate getTrailers();

   public abstract Company3 getStatus();

   public abstract Category getVersion();

   @Override
   public final String toString() {
      StringBuilder var1 = new StringBuilder();
      var1.append("HttpResponse[");
      // The URL comes from ViewEventUtils.getConfig(this), giving text such as HttpResponse[<url>,
      // <status>]; it depends on getConfig resolving for this response.
      var1.append(ViewEventUtils.getConfig(this).getUrl());
      var1.append(", ");
      var1.append(this.getStatus());
      var1.append("]");
      return var1.toString();
   }
}
