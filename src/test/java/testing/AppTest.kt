package testing

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.freetech.vpn.logic.VpnStateService
import network.ApiClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The stand-in backend for every test that makes the app's requests: touch it before the first one. */
object TestBackend {
    var server: BackendServer = BackendServer.start(0).also {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl())
    }
}

/** Runs the main looper (and its clock, by [step] each round) until [value] gives non-null, for at most [seconds] of real time. */
fun <T> await(seconds: Long = 10, step: Duration = Duration.ZERO, value: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("condition not reached in $seconds s")
}

/**
 * Gives the VPN engine's service binding as Android would: bindService(VpnStateService) gets its
 * LocalBinder, of the stand-in engine or of [engine], a test's variant of it.
 */
fun bindVpnEngine(engine: Class<out VpnStateService> = VpnStateService::class.java): VpnStateService {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.setupService(engine)
    val intent = Intent(app, VpnStateService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VpnStateService::class.java), service.onBind(intent))
    return service
}
