/*
 * Runs one of many small one-argument callbacks, picked by the integer kind: NavController
 * navigation, JSON builder settings, HTTP client plugin setup (content negotiation, logging,
 * timeouts, response observing), a header-name predicate, string formatting and a blurred shadow
 * draw. Some kinds create further ActionLambda instances as nested callbacks: kind 5 hands kind 9
 * to JsonFactory.create, kind 6 uses kind 8 as its sanitized-header predicate and kind 23 hands
 * kind 24 to safeNavigate. Each kind casts its argument to the type it expects, so an argument of
 * the wrong type fails at that cast.
 */
package app.map.support

import android.graphics.BlurMaskFilter
import androidx.navigation.NavController
import contentnegotiation.ContentNegotiationConfig
import contentnegotiation.ConverterRegistration
import contentnegotiation.JsonContentTypeMatcher
import converter.SerializationConverter
import defaults.DefaultLogger
import graphics.Colors
import graphics.GraphicsUtils
import handlers.LoggingReceiveHandler
import http.ContentTypeMatcher
import http.ContentTypes
import httpclient.HttpTimeoutConfig
import httpclient.StatusChecks
import items.ListEntry
import jp.co.toyota.myroute.R
import jsonsupport.JsonFactory
import lambdas.MergedLambda
import loggers.MergedLogger
import logging.LevelLambda
import app.http.client.LogLevel
import logging.Logger
import logging.LoggingConfig
import logging.LoggingFormat
import logging.LoggingHookHandler
import logging.LoggingHooks
import logging.LoggingResponseHandler
import logging.SanitizedHeader
import navext.NavigationExtensions
import navigation.ActionOnlyDirections
import observer.ResponseObserverConfig
import observer.ResponseObserverHandler
import observer.ResponseObserverHooks
import observer.ResponseObserverPlugins
import plugins.ClientPlugin
import plugins.ClientPluginBuilder
import response.HttpResponse
import screens.ScreenResult
import serialization.JsonBuilder
import app.draw.DrawScope
import shared.ExactContentTypeMatcher
import util.KeyValue

/**
 * Shared implementation of several one-argument lambdas; [kind] selects the body.
 */
public class ActionLambda(public val kind: Int) : Function1<Any?, Any?> {

  /**
   * Most kinds return Unit. Kinds 8 and 13 return a Boolean, kind 10 a String and kind 11 its
   * argument unchanged. Any kind not listed, such as 29 or a negative value, falls to the else
   * branch and treats o as a NavController.
   */
  public override fun invoke(o: Any?): Any? {
    when (kind) {
      0 -> {
        val nav = o as NavController
        // Kinds 0, 1 and 3 have the same body and open the same global map type dialog.
        nav.navigate(R.id.actionGlobalMapTypeSelectDialog, null, null)
        return Unit
      }

      1 -> {
        val nav = o as NavController
        nav.navigate(R.id.actionGlobalMapTypeSelectDialog, null, null)
        return Unit
      }

      2 -> {
        val nav = o as NavController
        // Kinds 2, 14, 22, 24, 25 and 26 all just pop the back stack.
        nav.popBackStack()
        return Unit
      }

      3 -> {
        val nav = o as NavController
        nav.navigate(R.id.actionGlobalMapTypeSelectDialog, null, null)
        return Unit
      }

      4 -> {
        val builder = o as JsonBuilder
        // Kinds 4 and 9 set the same four flags. Kind 9 is the one used to build the JSON instance
        // in kind 5, so a change here alone leaves that converter unchanged.
        builder.ignoreUnknownKeys = true
        builder.explicitNulls = false
        builder.isLenient = true
        builder.encodeDefaults = true
        return Unit
      }

      5 -> {
        // Registers a JSON converter for the content negotiation plugin
        val config = o as ContentNegotiationConfig
        val json = JsonFactory.create(ActionLambda(9))
        val contentType = ContentTypes.json
        val converter = SerializationConverter(json)
        val configuration = MergedLambda(16)
        val matcher: ContentTypeMatcher
        if (contentType.match(contentType)) {
          matcher = JsonContentTypeMatcher.INSTANCE
        } else {
          matcher = ExactContentTypeMatcher(contentType)
        }
        configuration.invoke(converter)
        val registration = ConverterRegistration(converter, contentType, matcher)
        // Registrations are appended, so running this kind twice on one config adds a second JSON
        // converter for the same content type.
        config.registrations.add(registration)
        return Unit
      }

      6 -> {
        val config = o as LoggingConfig
        // The level is ALL, and the kind-8 predicate decides which header values are hidden in the
        // log output.
        config.logger = MergedLogger(13)
        config.level = LogLevel.ALL
        val predicate = ActionLambda(8)
        config.sanitizedHeaders.add(SanitizedHeader(predicate))
        return Unit
      }

      7 -> {
        val config = o as HttpTimeoutConfig
        // The values are in milliseconds: 10 s to connect, and 30 s each for socket inactivity and
        // for the whole request.
        config.connectTimeoutMillis = 10000L
        config.socketTimeoutMillis = 30000L
        config.requestTimeoutMillis = 30000L
        return Unit
      }

      8 -> {
        // Headers whose values are hidden in logs
        val header = o as String
        // The comparison ignores case, so "cookie" or "AUTHORIZATION" gives true and "Accept"
        // gives false.
        return header.equals("Authorization", ignoreCase = true) ||
            header.equals("Cookie", ignoreCase = true) ||
            header.equals("Set-Cookie", ignoreCase = true)
      }

      9 -> {
        val builder = o as JsonBuilder
        builder.ignoreUnknownKeys = true
        builder.explicitNulls = false
        builder.isLenient = true
        builder.encodeDefaults = true
        return Unit
      }

      10 -> {
        val pair = o as KeyValue
        // For example, key "Host" and value "example" give "Host: example".
        return "${pair.key}: ${pair.value}"
      }

      11 -> {
        val entry = o as ListEntry
        return entry
      }

      12 -> {
        val builder = o as ClientPluginBuilder<*>
        // DefaultLogger(6) is used only when the logging config has no logger set.
        var logger: Logger? = (builder.pluginConfig as LoggingConfig).logger
        if (logger == null) {
          logger = DefaultLogger(6)
        }
        val config = builder.pluginConfig as LoggingConfig
        val level = config.level
        val filters = config.filters
        val sanitizedHeaders = config.sanitizedHeaders
        val okHttpFormat = config.format == LoggingFormat.OkHttp
        // All four hook handlers get the same format flag, level and sanitized headers, but only
        // the send handler also gets the config's filters.
        builder.on(
            LoggingHooks.sendHook,
            LoggingHookHandler(okHttpFormat, logger, filters, sanitizedHeaders, level, builder, null)
        )
        builder.on(
            LoggingHooks.afterEncodingHook,
            LoggingHookHandler(okHttpFormat, logger, sanitizedHeaders, level, builder, null)
        )
        builder.on(
            LoggingHooks.responseHook,
            LoggingResponseHandler(okHttpFormat, level, sanitizedHeaders, null)
        )
        builder.on(LoggingHooks.receiveHook, LoggingReceiveHandler(okHttpFormat, level, null))
        // The body observer is only installed for the default format when body logging is on
        if (!okHttpFormat && level.logsBody()) {
          val observer = ResponseObserverPlugins.observer
          observer.install(observer.prepare(LevelLambda(level, 0)) as ClientPlugin<*>, builder.client)
        }
        return Unit
      }

      13 -> {
        val response = o as HttpResponse
        // Acts as a predicate that is true for a non-success status, for example a 404 response
        // gives true.
        return !StatusChecks.isSuccess(response.status())
      }

      14 -> {
        val nav = o as NavController
        nav.popBackStack()
        return Unit
      }

      15 -> {
        // Kinds 15 to 21 only check the argument's type and otherwise do nothing.
        o as String
        return Unit
      }

      16 -> {
        o as String
        return Unit
      }

      17 -> {
        o as String
        return Unit
      }

      18 -> {
        o as ScreenResult
        return Unit
      }

      19 -> {
        o as String
        return Unit
      }

      20 -> {
        o as String
        return Unit
      }

      21 -> {
        o as NavController
        return Unit
      }

      22 -> {
        val nav = o as NavController
        nav.popBackStack()
        return Unit
      }

      23 -> {
        val nav = o as NavController
        // Goes to the memo detail screen, with kind 24 (a back-stack pop) passed in as the
        // callback.
        NavigationExtensions.safeNavigate(nav, R.id.memoDetailFragment, ActionLambda(24))
        return Unit
      }

      24 -> {
        val nav = o as NavController
        nav.popBackStack()
        return Unit
      }

      25 -> {
        (o as NavController).popBackStack()
        return Unit
      }

      26 -> {
        val nav = o as NavController
        nav.popBackStack()
        return Unit
      }

      27 -> {
        // Draws a blurred rounded rectangle as a shadow behind the content
        val scope = o as DrawScope
        val canvas = scope.drawContext().canvas()
        val paint = GraphicsUtils.newPaint()
        val frameworkPaint = paint.frameworkPaint
        // The blur radius and the corner radius are given in density units and turned into pixels
        // for the current density.
        val blurRadius = scope.toPx(10f)
        frameworkPaint.setMaskFilter(BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL))
        frameworkPaint.setColor(GraphicsUtils.toArgb(Colors.shadow))
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits
        val width = Float.fromBits((scope.size() shr 32).toInt())
        val height = Float.fromBits((scope.size() and 0xffffffffL).toInt())
        val cornerRadius = 16f
        // The shadow covers the whole draw area, from the origin to the unpacked width and height.
        canvas.drawRoundRect(
            0.0f, 0.0f, width, height,
            scope.toPx(cornerRadius), scope.toPx(cornerRadius), paint
        )
        return Unit
      }

      28 -> {
        val builder = o as ClientPluginBuilder<*>
        val config = builder.pluginConfig as ResponseObserverConfig
        val responseHandler = config.responseHandler
        val filter = config.filter
        // The observer config's filter and response handler are wrapped into one handler, which
        // runs on the after-receive hook.
        val handler = ResponseObserverHandler(filter, builder, responseHandler as Function2<*, *, *>, null)
        builder.on(ResponseObserverHooks.afterReceive, handler)
        return Unit
      }

      else -> {
        val nav = o as NavController
        // This fallback branch also covers every kind number not listed above.
        nav.navigateTo(ActionOnlyDirections(R.id.actionRentaTixFragment))
        return Unit
      }
    }
  }
}
