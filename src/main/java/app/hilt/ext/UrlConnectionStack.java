/*
 * Combines several unrelated roles in one class whose integer kind selects behaviour. Static
 * constants with kinds 8 to 24 each resolve one measurement flag through resolveFlag, and the same
 * object also acts as clock, converter, settings parser and HTTP stack. On the HTTP path,
 * performRequest merges headers, opens an HttpURLConnection and calls applyMethod, which sets the
 * verb and uses writeBody for any payload. It then turns the status and headers into a response
 * through toHeaderList. Whether the connection is closed depends on whether the response carries a
 * body stream, which then holds the connection.
 */
package app.hilt.ext;

import animation.ComposeState;

import android.graphics.Rect;
import android.os.SystemClock;

import androidx.glance.appwidget.protobuf.b0_2;

import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.g5_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.i5_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.crypto.tink.shaded.protobuf.c0_2;

import app.concurrent.BoxLayoutPolicy;
import app.concurrent.FlagProvider;
import app.concurrent.MeasurementFlags;

import app.events.EventListener;

import app.ui6.TabIndicatorHelper;

import app.ui8.ArrayImmutableList;
import app.ui8.Converter;
import app.ui8.DetectedObject;
import app.ui8.ImmutableIndexedCollection;
import app.ui8.ImmutableSequence;
import app.ui8.StringUtils;

import com.android.volley.Header;
import network.Request;

import recognition.RecognizedText;

import settings.Settings;
import settings.SettingsParser;

import norlalia.RectUtils;

import timing.Clock;

import web.RequestHook;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class UrlConnectionStack implements EventListener, Clock, Converter, RequestHook, FlagProvider, BoxLayoutPolicy, SettingsParser, b0_2, c0_2 {
   public static UrlConnectionStack sharedInstance;
   public static final UrlConnectionStack FLAG_DEFAULT = new UrlConnectionStack(8);
   public static final UrlConnectionStack GBRAID_CAMPAIGN_PARAMS = new UrlConnectionStack(9);
   public static final UrlConnectionStack MAX_CONVERSIONS_PER_DAY = new UrlConnectionStack(10);
   public static final UrlConnectionStack SGTM_RETRY_INTERVAL = new UrlConnectionStack(11);
   public static final UrlConnectionStack SGTM_BATCHES_RETRIEVAL_LIMIT = new UrlConnectionStack(12);
   public static final UrlConnectionStack UPLOAD_WINDOW_INTERVAL = new UrlConnectionStack(13);
   public static final UrlConnectionStack BLACKLISTED_CONFIG_REFRESH_INTERVAL = new UrlConnectionStack(14);
   public static final UrlConnectionStack MAX_CURRENCY_TRACKED = new UrlConnectionStack(15);
   public static final UrlConnectionStack TEST_LONG_FLAG = new UrlConnectionStack(16);
   public static final UrlConnectionStack MAX_BUNDLES_PER_ITERATION = new UrlConnectionStack(17);
   public static final UrlConnectionStack ATTRIBUTION_URI_AUTHORITY = new UrlConnectionStack(18);
   public static final UrlConnectionStack MAX_BATCH_SIZE = new UrlConnectionStack(19);
   public static final UrlConnectionStack NOTIFY_TRIGGER_URIS_ON_BACKGROUNDED = new UrlConnectionStack(20);
   public static final UrlConnectionStack FLAG_BOOLEAN_21 = new UrlConnectionStack(21);
   public static final UrlConnectionStack FLAG_BOOLEAN_22 = new UrlConnectionStack(22);
   public static final UrlConnectionStack MAX_TRIGGER_URIS_AT_ONCE = new UrlConnectionStack(23);
   public static final UrlConnectionStack FLAG_BOOLEAN_DEFAULT = new UrlConnectionStack(24);
   /**
    * Chooses the branch in resolveFlag. Values without their own case, such as 8, 24 or the 1 set
    * by the other constructor, reach the default branch.
    */
   public final int kind;

   public UrlConnectionStack(int kind) {
      this.kind = kind;
   }

   /**
    * Ignores its argument and fixes kind at 1, so resolveFlag on such an instance takes the
    * default branch.
    */
   public UrlConnectionStack(androidx.camera.core.impl.n_2 owner) {
      this.kind = 1;
   }

   @Override
   public String getUserAgent() {
      return null;
   }

   /**
    * Flattens the multi-valued header map into one Header per value, so a name with two values
    * yields two entries in list order. Entries with a null key are skipped; HttpURLConnection
    * reports the status line under that key. The initial capacity is the key count, and the list
    * grows when names carry several values.
    */
   public static ArrayList toHeaderList(Map<String, List<String>> headerFields) {
      ArrayList headers = new ArrayList(headerFields.size());

      for(Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
         if (entry.getKey() != null) {
            List values = (List)entry.getValue();

            int index;
            for(index = 0; index < values.size(); ++index) {
               headers.add(new Header(entry.getKey(), (String)values.get(index)));
            }
         }
      }

      return headers;
   }

   /**
    * Builds the same Settings whatever helper is passed. Its expiry is one hour past the current
    * wall-clock time (3600000 ms = 60 min), and all remaining values are constants.
    */
   public static Settings createRetryPolicy(TabIndicatorHelper helper) {
      return new Settings(System.currentTimeMillis() + 3600000L, new ComposeState(8, 11), new com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlagData(true, false, false), 10.0, 1.2, 60);
   }

   @Override
   public long currentElapsedMillis() {
      // Uses time since boot rather than wall-clock time, so differences between readings do not
      // jump when the system clock is changed.
      return SystemClock.elapsedRealtime();
   }

   @Override
   public void onEvent(String name, long value) {
   }

   /**
    * Ignores the JSON payload and returns the constant settings from createRetryPolicy, with a
    * fresh one-hour expiry on each call.
    */
   @Override
   public Settings parseConfig(TabIndicatorHelper helper, JSONObject json) {
      return createRetryPolicy(helper);
   }

   /**
    * Returns one flag value per kind, each read by its string key after touching a per-group
    * holder. Long flags in cases 10, 12, 15, 17 and 19 are narrowed with intValue, so callers get
    * an Integer there but a Long in cases 11, 13, 14 and 16. Cases 9 and 18 return a String and
    * the rest a Boolean, so callers must cast to the type of the kind they use.
    */
   @Override
   public Object resolveFlag() {
      switch(this.kind) {
         case 9: {
            List flags = MeasurementFlags.FLAGS;
            f3_2.e.get();
            return (String)h3_2.a.h(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update", "gclid,gbraid,gad_campaignid").get();
         }
         case 10: {
            List flags = MeasurementFlags.FLAGS;
            f3_2.e.get();
            return ((Long)h3_2.a.f("measurement.upload.max_conversions_per_day", 68, 10000L).get()).intValue();
         }
         case 11: {
            List flags = MeasurementFlags.FLAGS;
            f3_2.e.get();
            return (Long)h3_2.a.f("measurement.sgtm.upload.retry_interval", 51, 600000L).get();
         }
         case 12: {
            List flags = MeasurementFlags.FLAGS;
            f3_2.e.get();
            return ((Long)h3_2.a.f("measurement.sgtm.upload.batches_retrieval_limit", 46, 5L).get()).intValue();
         }
         case 13: {
            List flags = MeasurementFlags.FLAGS;
            f3_2.e.get();
            return (Long)h3_2.a.f("measurement.upload.window_interval", 79, 3600000L).get();
         }
         case 14: {
            List flags = MeasurementFlags.FLAGS;
            f3_2.e.get();
            return (Long)h3_2.a.f("measurement.upload.refresh_blacklisted_config_interval", 34, 604800000L).get();
         }
         case 15: {
            List flags = MeasurementFlags.FLAGS;
            f3_2.e.get();
            return ((Long)h3_2.a.f("measurement.lifetimevalue.max_currency_tracked", 17, 4L).get()).intValue();
         }
         case 16: {
            List flags = MeasurementFlags.FLAGS;
            r4_2.e.get();
            return (Long)t4_2.a.f("measurement.test.long_flag", 4, -1L).get();
         }
         case 17: {
            List flags = MeasurementFlags.FLAGS;
            f3_2.e.get();
            return ((Long)h3_2.a.f("measurement.max_bundles_per_iteration", 3, 100L).get()).intValue();
         }
         case 18: {
            List flags = MeasurementFlags.FLAGS;
            f3_2.e.get();
            return (String)h3_2.a.h(56, "measurement.rb.attribution.uri_authority", "google-analytics.com").get();
         }
         case 19: {
            List flags = MeasurementFlags.FLAGS;
            f3_2.e.get();
            return ((Long)h3_2.a.f("measurement.upload.max_batch_size", 75, 65536L).get()).intValue();
         }
         case 20: {
            List flags = MeasurementFlags.FLAGS;
            f3_2.e.get();
            return (Boolean)h3_2.a.b(true, "measurement.config.notify_trigger_uris_on_backgrounded", 31).get();
         }
         case 21: {
            List flags = MeasurementFlags.FLAGS;
            c4_2 flagSource = (c4_2)b4_2.e.d.d;
            return (Boolean)d4_2.c.get();
         }
         case 22: {
            List flags = MeasurementFlags.FLAGS;
            h5_2 flagSource = (h5_2)g5_2.e.d.d;
            return (Boolean)i5_2.a.get();
         }
         case 23: {
            List flags = MeasurementFlags.FLAGS;
            u4_2.e.get();
            return (Boolean)w4_2.a.b(true, "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", 4).get();
         }
         // Covers every kind without its own case, including 8, 24 and 1. It unboxes the value it
         // reads and boxes it again as a new Boolean.
         default: {
            i4_2 flagSource = (i4_2)h4_2.e.d.d;
            boolean booleanValue = (Boolean)j4_2.a.get();
            return new Boolean(booleanValue);
         }
      }
   }

   /**
    * Converts a DetectedObject into a RecognizedText. The rectangle is rebuilt from the corner
    * points of the object's bounding box, a null or empty label becomes an empty string, and a
    * null or empty tag becomes the language code und.
    */
   @Override
   public Object transform(Object input) {
      DetectedObject detected = (DetectedObject)input;
      List corners = RectUtils.cornerPoints(detected.boundingBox);
      String label;
      if (StringUtils.isNullOrEmpty(detected.label)) {
         label = "";
      } else {
         label = detected.label;
      }
      Rect bounds = RectUtils.boundingBox(corners);
      String language;
      if (StringUtils.isNullOrEmpty(detected.tag)) {
         language = "und";
      } else {
         language = detected.tag;
      }
      float angle = detected.boundingBox.zze;
      ImmutableSequence emptySequence = ImmutableIndexedCollection.EMPTY;
      ArrayImmutableList emptyList = ArrayImmutableList.EMPTY;
      return new RecognizedText(label, bounds, corners, language);
   }

   /**
    * Sends body as the request payload. setDoOutput must come first, because getOutputStream
    * refuses to open output without it. A Content-Type already set from the merged headers is
    * kept; the request's body content type is used only when none is present.
    */
   public static void writeBody(HttpURLConnection connection, Request request, byte[] body) throws IOException {
      connection.setDoOutput(true);
      if (!connection.getRequestProperties().containsKey("Content-Type")) {
         connection.setRequestProperty("Content-Type", request.getBodyContentType());
      }

      DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
      stream.write(body);
      stream.close();
   }

   /**
    * Maps the request's method code to an HTTP verb and writes a body for the verbs that take one.
    * Codes outside -1 to 7 throw IllegalStateException before any I/O.
    */
   public static void applyMethod(HttpURLConnection connection, Request request) throws IOException {
      switch(request.getMethod()) {
         // Code -1 switches to POST only when getPostBody returns data. With a null body the
         // connection keeps its default GET and nothing is written.
         case -1:
            byte[] body = request.getPostBody();
            if (body != null) {
               connection.setRequestMethod("POST");
               writeBody(connection, request, body);
            }
            break;
         case 0:
            connection.setRequestMethod("GET");
            break;
         // POST, PUT and PATCH set the verb even when the body is null, and in that case no output
         // stream is opened.
         case 1:
            connection.setRequestMethod("POST");
            body = request.getBody();
            if (body != null) {
               writeBody(connection, request, body);
            }
            break;
         case 2:
            connection.setRequestMethod("PUT");
            body = request.getBody();
            if (body != null) {
               writeBody(connection, request, body);
            }
            break;
         // DELETE, HEAD, OPTIONS and TRACE never send a body, even when the request has one.
         case 3:
            connection.setRequestMethod("DELETE");
            break;
         case 4:
            connection.setRequestMethod("HEAD");
            break;
         case 5:
            connection.setRequestMethod("OPTIONS");
            break;
         case 6:
            connection.setRequestMethod("TRACE");
            break;
         case 7:
            connection.setRequestMethod("PATCH");
            byte[] patchBody = request.getBody();
            if (patchBody != null) {
               writeBody(connection, request, patchBody);
            }
            break;
         default:
            throw new IllegalStateException("Unknown method type.");
      }

   }

   /**
    * Runs one request synchronously. Request headers override additionalHeaders with the same name
    * because they are put last. The request timeout serves as both connect and read timeout. A
    * response with a body keeps the connection inside its content stream; any other outcome
    * disconnects before returning or rethrowing.
    */
   public com.android.volley.toolbox.HttpResponse performRequest(Request request, Map<String, String> additionalHeaders) throws IOException {
      String url = request.getUrl();
      HashMap headers = new HashMap();
      headers.putAll(additionalHeaders);
      headers.putAll(request.getHeaders());
      URL parsedUrl = new URL(url);
      HttpURLConnection connection = (HttpURLConnection)parsedUrl.openConnection();
      // Applies the process-wide HttpURLConnection redirect default to this connection explicitly.
      connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
      int timeoutMs = request.getTimeoutMs();
      connection.setConnectTimeout(timeoutMs);
      connection.setReadTimeout(timeoutMs);
      // Set once the response body stream owns the connection, so it must stay open.
      boolean keepConnection = false;
      // Response caching is turned off for this connection, and doInput allows the response to be
      // read.
      connection.setUseCaches(false);
      connection.setDoInput(true);
      "https".equals(parsedUrl.getProtocol());

      com.android.volley.toolbox.HttpResponse response;
      try {
         // Headers are applied before applyMethod because request properties can no longer be
         // changed once the output stream is open.
         Iterator keys = headers.keySet().iterator();

         while(true) {
            if (!keys.hasNext()) {
               break;
            }

            String name = (String)keys.next();
            connection.setRequestProperty(name, (String)headers.get(name));
         }

         applyMethod(connection, request);
         // getResponseCode sends the request and waits for the status line. A result of -1 means
         // no valid status could be parsed.
         int responseCode = connection.getResponseCode();
         if (responseCode == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
         }

         // A body is expected unless the request was HEAD (code 4) or the status is informational
         // (100 to 199), 204 or 304. For example, a GET returning 200 takes this path with the
         // reported content length, which is -1 when unknown. The same GET returning 304 falls
         // through to an empty response.
         if (request.getMethod() != 4 && (100 > responseCode || responseCode >= HttpURLConnection.HTTP_OK) && responseCode != HttpURLConnection.HTTP_NO_CONTENT && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
            keepConnection = true;
            // The returned wrapper receives the connection, and returning from inside the try
            // skips the disconnect below.
            return new com.android.volley.toolbox.HttpResponse(responseCode, toHeaderList(connection.getHeaderFields()), connection.getContentLength(), new com.android.volley.toolbox.e_2(connection, 0));
         }

         // Bodiless responses carry length -1 and no content, so the connection is released right
         // after.
         response = new com.android.volley.toolbox.HttpResponse(responseCode, toHeaderList(connection.getHeaderFields()), -1, null);
      } catch (Throwable error) {
         // Once keepConnection is set, the connection belongs to the response stream and is not
         // torn down here. Any earlier failure, including an IOException from a timeout,
         // disconnects before rethrowing.
         if (!keepConnection) {
            connection.disconnect();
         }

         throw error;
      }

      connection.disconnect();
      return response;
   }

   @Override
   public String getRedirectUrl(String first, String second) {
      return null;
   }

   @Override
   public void onStart() {
   }
}
