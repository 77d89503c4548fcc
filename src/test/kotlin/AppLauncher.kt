import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPreference
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.WeakHashMap
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.StandInServer

/**
 * Starts the app as the host does: Robolectric creates the application that the manifest names,
 * pointed at the stand-in server, the launcher activity comes up from the launcher intent, the main
 * looper runs until the first screen is drawn, its visible text is printed and a screenshot saved under target/.
 * With -Ddestination=<id name of the navigation graph> that destination is opened the same way, from a returning user's
 * start (the first-run walk-through out of the way); -Dargs=name=value,... gives it plain arguments, typed as the graph
 * declares them, and -Dtaps=text,... taps these texts in order once it is open, printing the screen after each tap.
 * A page of the stand-in server that the app opens in the browser (the sign-in page) is loaded as the browser loads it,
 * and the redirect it answers with comes back to the app.
 *
 *   mvn -q -o test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Ddestination=<id>] [-Dargs=...] [-Dtaps=...]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun launch() {
        val destination = System.getProperty("destination")?.takeIf { it.isNotBlank() }
        if (destination != null && destination !in FIRST_RUN) AppPreference().isGoToWalkThroughPage = false
        val activity = start()
        if (destination != null) open(activity, destination, System.getProperty("args").orEmpty())
        print(activity, "screen: ${destination ?: "start"}")
        System.getProperty("taps")?.split(',')?.filter { it.isNotBlank() }?.forEach {
            tap(activity, it.trim())
            print(activity, "tap: ${it.trim()}")
        }
        println("== screenshot: " + screenshot(activity, destination ?: "start"))
    }

    /** Prints the screen's visible text under a heading once it has been drawn and has settled. */
    private fun print(activity: Activity, heading: String) {
        allow(activity)
        settle(activity)
        println("== $heading")
        visibleText(activity).forEach { println(it) }
    }

    /** The permissions that the app last asked for and that the launcher has answered. */
    private var answered: Any? = null

    /** Answers the app's last permission request as a user who allows it: the permissions are granted and the result goes back to the activity. */
    private fun allow(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered } ?: return
        answered = request
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
    }

    companion object {
        /** The destinations of a first run, which the launcher opens without passing the walk-through. */
        private val FIRST_RUN = setOf("initialFragment", "walkThroughFragment", "walkThrough")

        /** The controller of each activity that [start] brought up, which the browser's redirect goes back through. */
        private val controllers = WeakHashMap<Activity, ActivityController<*>>()

        /** What the app let fall to the process's default handler (the platform's ends the app; the host has none). */
        val crashes = mutableListOf<Throwable>()

        /** Points the app's servers (myroute.server) at the stand-in server on loopback before the application is created. */
        @JvmStatic
        @BeforeClass
        fun serve() {
            if (System.getProperty("myroute.server") == null) System.setProperty("myroute.server", StandInServer().start())
            Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        }

        /**
         * Resolves the launcher activity from the manifest and brings it up as the host would, after the manifest's
         * content providers (the host starts them with the process; Robolectric only when first asked for).
         */
        fun start(): Activity {
            val context = RuntimeEnvironment.getApplication()
            // The host has no browser with a Custom Tabs service: binding to one fails, as on such a device.
            shadowOf(context).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: error("the manifest names no launcher activity")
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(activityClass, Intent(intent)).setup()
            controllers[controller.get()] = controller
            idle()
            return controller.get()
        }

        /** Builds [activity] again as a turn of the device does: its view models and saved state are kept. */
        fun recreate(activity: Activity): Activity {
            val controller = controllers.getValue(activity).recreate()
            controllers[controller.get()] = controller
            idle()
            return controller.get()
        }

        /**
         * Runs the main looper, frames included, until the screen has settled; the short sleeps let work on the app's own
         * threads (a Lottie composition's load) post back. Fails with what crashed the app, if anything did.
         */
        fun idle() {
            repeat(10) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            }
            synchronized(crashes) { crashes.firstOrNull() }?.let { throw AssertionError("the app crashed", it) }
        }

        /**
         * Navigates the activity's navigation host to the destination with this id name, as the app's own code reaches a
         * nested graph's child: each graph on the way is given the next node as its start destination, and the outermost
         * graph not yet open is navigated to. [args] is `name=value,...`, each value parsed by the type that the graph
         * declares for that argument (an array's items are separated by commas too).
         */
        fun open(activity: Activity, idName: String, args: String = "") {
            val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
            require(id != 0) { "no destination id named $idName" }
            val controller = (activity as FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<NavHostFragment>().first().navController
            fun path(node: NavDestination): List<NavDestination>? = when {
                node.id == id -> listOf(node)
                node is NavGraph -> node.firstNotNullOfOrNull { child -> path(child)?.let { listOf(node) + it } }
                else -> null
            }
            val path = path(controller.graph) ?: error("$idName is no destination of the graph")
            val bundle = arguments(path.last(), args)
            val outer = path.indices.drop(1).dropLast(1).firstOrNull { runCatching { controller.getBackStackEntry(path[it].id) }.isFailure }
            if (outer != null) {
                for (i in outer until path.lastIndex) (path[i] as NavGraph).setStartDestination(path[i + 1].id)
                controller.navigate(path[outer].id, bundle)
            } else if (controller.currentDestination?.id != id) {
                controller.navigate(id, bundle)
            }
            idle()
            browse(activity)
        }

        /** The launcher's `name=value,...` as the destination's arguments, each parsed by its declared type. */
        private fun arguments(destination: NavDestination, args: String): Bundle? {
            if (args.isBlank()) return null
            val bundle = Bundle()
            for (pair in args.split(Regex(",(?=[A-Za-z_][A-Za-z0-9_]*=)"))) {
                val name = pair.substringBefore('=').trim()
                val argument = destination.arguments[name]
                    ?: error("${destination.displayName} declares no argument $name (it declares ${destination.arguments.keys})")
                @Suppress("UNCHECKED_CAST")
                val type = argument.type as NavType<Any?>
                val text = pair.substringAfter('=')
                val value = if (type is NavType.ParcelableArrayType<*>) {
                    parcels(Class.forName(type.name).componentType, text.split(','))
                } else if (type is NavType.ParcelableType<*>) {
                    parcel(Class.forName(type.name), text.split('|'))
                } else if (type.name.endsWith("[]") || type.name.startsWith("List<")) {
                    text.split(',').fold(null as Any?) { previous, item -> if (previous == null) type.parseValue(item) else type.parseValue(item, previous) }
                } else {
                    type.parseValue(text)
                }
                type.put(bundle, name, value)
            }
            return bundle
        }

        /** A parcel made by its class's fullest constructor, its texts given in order to its String parameters (the rest empty: 0, false or null, lists empty). */
        private fun parcel(itemClass: Class<*>, texts: List<String>): Any {
            val constructor = itemClass.constructors.filter { c -> c.parameterTypes.none { it.simpleName == "DefaultConstructorMarker" } }.maxBy { it.parameterCount }
            val strings = texts.iterator()
            val values = constructor.parameterTypes.map {
                when {
                    it == String::class.java -> if (strings.hasNext()) strings.next() else ""
                    List::class.java.isAssignableFrom(it) -> emptyList<Any>()
                    else -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(it, 1), 0)
                }
            }
            return constructor.newInstance(*values.toTypedArray())
        }

        /** A parcel array's items, each made from its text by the item class's constructor that takes a String first (its lists empty, the rest null). */
        private fun parcels(itemClass: Class<*>, texts: List<String>): Any {
            val constructor = itemClass.constructors.first { it.parameterTypes.firstOrNull() == String::class.java }
            val rest = constructor.parameterTypes.drop(1).map { if (List::class.java.isAssignableFrom(it)) emptyList<Any>() else null }
            val array = java.lang.reflect.Array.newInstance(itemClass, texts.size)
            texts.forEachIndexed { i, text -> java.lang.reflect.Array.set(array, i, constructor.newInstance(text, *rest.toTypedArray())) }
            return array
        }

        /**
         * Taps the innermost clickable Compose node that holds this text; where none does, the clickable view that holds a
         * visible text view with it. The topmost shown dialog is searched first, the activity last, once they have been drawn.
         * A page of the stand-in server that the tap opens in the browser is loaded ([browse]).
         */
        fun tap(activity: Activity, text: String) {
            settle(activity)
            fun roots(view: View): List<SemanticsNode> = (if (view is RootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
            fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
            fun holds(node: SemanticsNode) = all(node).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            fun views(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList() else
                listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList())
            for (window in windows(activity).reversed()) {
                val node = roots(window).flatMap(::all).lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }
                val label = views(window).firstOrNull { it is TextView && it.text.toString() == text }
                // A composed row whose tap the list's item view takes (a ComposeView in a clickable row).
                val composed = views(window).firstOrNull { it is RootForTest && holds(it.semanticsOwner.unmergedRootSemanticsNode) }
                when {
                    node != null -> node.config[SemanticsActions.OnClick].action!!.invoke()
                    label != null -> generateSequence(label) { it.parent as? View }.first { it.isClickable }.performClick()
                    composed != null -> generateSequence(composed) { it.parent as? View }.first { it.isClickable }.performClick()
                    else -> continue
                }
                idle()
                browse(activity)
                return
            }
            error("no visible text \"$text\" to tap")
        }

        /**
         * The browser's part where the app has started it (ACTION_VIEW) on a page of the stand-in server, as the sign-in
         * page that the login screen opens: loads the page over HTTP and, where it answers with a redirect, hands that
         * back to the activity ([handBack]; one that [start] brought up). Gives the page's address, null where no such
         * page was started.
         */
        fun browse(activity: Activity): Uri? {
            val server = System.getProperty("myroute.server") ?: return null
            if (activity !in controllers) return null
            val started = shadowOf(activity).peekNextStartedActivity()?.takeIf { it.action == Intent.ACTION_VIEW } ?: return null
            val page = started.dataString.orEmpty().substringAfter(server, "").takeIf { it.isNotEmpty() } ?: return null
            val connection = URL(server + page).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            val redirect = connection.getHeaderField("Location").also { connection.disconnect() } ?: return null
            shadowOf(activity).nextStartedActivity
            handBack(activity, Uri.parse(redirect))
            return started.data
        }

        /**
         * Hands the browser's [redirect] back to the activity, which was stopped while the page was in front: it gets the
         * redirect as a new intent and comes back, and the looper runs until it has gone on (a new screen or dialog).
         */
        fun handBack(activity: Activity, redirect: Uri) {
            fun state() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
                .navController.currentDestination to ShadowDialog.getShownDialogs().count { it.isShowing }
            val before = state()
            val controller = controllers.getValue(activity)
            controller.pause().stop()
            controller.newIntent(Intent(Intent.ACTION_VIEW, redirect)).restart().resume()
            repeat(20) { if (state() == before) idle() }
        }

        /** Draws the activity's window and its dialogs' as the screen shows them (a lazy list or grid lays out its items for the draw), then runs the looper again. */
        fun settle(activity: Activity) {
            windows(activity).forEach { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
            idle()
        }

        /** Text of the visible views and of the Compose semantics nodes, in drawing order. */
        fun visibleText(activity: Activity): List<String> {
            val lines = mutableListOf<String>()
            fun semantics(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
                node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines += it.text }
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { lines += "[$it]" }
                node.children.forEach(::semantics)
            }
            fun walk(view: View) {
                if (view.visibility != View.VISIBLE) return
                if (view is ViewRootForTest) semantics(view.semanticsOwner.unmergedRootSemanticsNode)
                if (view is TextView && view.text.isNotBlank()) lines += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            windows(activity).forEach(::walk)
            return lines
        }

        /** The activity's window and those of the dialogs shown over it, in showing order. */
        fun windows(activity: Activity): List<View> =
            listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

        /** Draws the decor view into a PNG under target/ and returns its path. */
        fun screenshot(activity: Activity, name: String): String {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target", "screen-$name.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file.path
        }
    }
}
