/*
 * Runs view-model requests against TestBackend through launchAndCollect and checks which callback
 * each outcome reaches: a server list reaches setOnSuccess, an error code and message reach
 * setOnFailed, and a transport error reaches setOnError. A hand-made LifecycleOwner is resumed
 * before each test, and the last test restarts the backend it stops.
 */
package com.first.net_library.net

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.main.AdViewModel
import app.server.ServiceViewModel
import backend.BackendServer
import com.valtavo.vpntwelve.bean.VpnListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.TestBackend
import testing.await
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlowKtxTest {
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun resume() {
        // Touching TestBackend.server here has the backend in place before a view model sends its
        // first request.
        TestBackend.server
        owner.registry.currentState = Lifecycle.State.RESUMED
    }

    @Test
    fun serverListReachesOnSuccessWithTheFreeServers() {
        var servers: List<VpnListBean>? = null
        owner.launchAndCollect({ ServiceViewModel().fetchFreeList() }) { setOnSuccess { servers = it } }
        val list = await { servers }
        // Only the free nodes come back, in order: ids 101, 102, 104 and 106.
        assertEquals(listOf(101, 102, 104, 106), list.map { it.b01 })
        assertEquals("127.0.0.14", list[2].ipAddr)
        // The flag URL is built on the backend's base URL, so it follows whichever port the server
        // runs on.
        assertEquals(TestBackend.server.baseUrl() + "flags/jp.png", list[2].b04)
    }

    @Test
    fun failureCodeReachesOnFailedWithCodeAndMessage() {
        var failed: Pair<Int?, String?>? = null
        owner.launchAndCollect({ AdViewModel().requestAdResult("com.example.other", "1.0.0") }) {
            setOnFailed { code, message -> failed = code to message }
        }
        // An unknown package reaches setOnFailed with the backend's code and message, not
        // setOnError.
        assertEquals(404 to "no ad positions for package com.example.other", await { failed })
    }

    @Test
    fun stoppedServerReachesOnError() {
        val port = TestBackend.server.port()
        TestBackend.server.stop()
        try {
            var error: Throwable? = null
            owner.launchAndCollect({ ServiceViewModel().fetchFreeList() }) { setOnError { error = it } }
            assertTrue(await { error } is IOException)
        } finally {
            // The server is restarted on the same port, so later tests' requests and baseUrl still
            // match.
            TestBackend.server = BackendServer.start(port)
        }
    }
}
