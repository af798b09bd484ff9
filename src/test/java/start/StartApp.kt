package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valtavo.vpntwelve.launch.AgreementActivity
import com.valtavo.vpntwelve.launch.LaunchActivity
import com.vpnbooster.proxy.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testing.TestBackend
import testing.await
import testing.bindVpnEngine
import java.io.File
import java.time.Duration

/**
 * Starts the app as a device would, with the stand-in server on loopback, and prints the screen the
 * splash hands over to. -Dagree=true taps the first run's agreement; -Dscreenshot=true saves a PNG.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        println("stand-in server at " + TestBackend.server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        println("application: " + app.javaClass.name)
        bindVpnEngine()
        // frames and timers run as the clock moves, about as fast as real time
        ShadowChoreographer.setPaused(true)
        var screen: ActivityController<out Activity> = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // started screens in the order they were started (Robolectric hands back the latest first)
        val started = ArrayDeque<Intent>()
        val next = { generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().forEach(started::add); started.removeFirstOrNull() }
        while (screen.get() is LaunchActivity || (screen.get() is AgreementActivity && System.getProperty("agree") == "true")) {
            println("showing " + screen.get().javaClass.simpleName + " " + (screen.get().intent.extras ?: ""))
            screen.get().findViewById<View>(R.id.button)?.takeIf { screen.get() is AgreementActivity }?.performClick()
            val intent = next() ?: await(30, Duration.ofMillis(16), next)
            // as on Android: the screen below pauses, the next one comes up, then the one below stops
            screen.pause()
            val below = screen
            screen = open(intent)
            below.stop()
            if (below.get().isFinishing) below.destroy()
        }
        // the new screen settles and loads its data
        repeat(150) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(10) }
        val activity = screen.get()
        println("screen: " + activity.javaClass.name)
        texts(activity.window.decorView).forEach { println("  " + it) }
        if (System.getProperty("screenshot") == "true") {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/screenshot-" + activity.javaClass.simpleName + ".png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: " + file.absolutePath)
        }
    }

    private fun open(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The texts of the shown views, in layout order. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
