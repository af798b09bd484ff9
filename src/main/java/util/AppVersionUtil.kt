package util

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.freetech.vpn.data.VpnProfile
import com.valtavo.vpntwelve.bean.VpnListBean
import com.vpnbooster.proxy.R
import java.net.InetAddress

/**
 * App-wide helpers and shared state: version name, the privacy-policy page, service checks,
 * latency to a server, and the connected time and servers the screens hand to each other.
 */
class AppVersionUtil private constructor() {

    /** Round trip to host in ms, -1 when it can't be reached. */
    fun measureLatency(host: String?): Int = ping(host)

    companion object {

        @JvmField
        val instance = AppVersionUtil()

        /** When the VPN connected, in ms since the epoch; -1 while not connected. */
        @JvmField
        var connectedTime: Long = -1

        @JvmField
        var currentProfile: VpnProfile? = null

        @JvmField
        var firstBean: VpnListBean? = null

        @JvmField
        var selectedVpn: VpnListBean? = null

        /** One full turn a second, repeated until cleared. */
        @JvmField
        val rotateAnimation: Animation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }

        private const val PING_TIMEOUT_MS = 3000

        @JvmStatic
        fun getVersionName(context: Context): String = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun isServiceRunning(context: Context, className: String): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == className }
        }

        /** Round trip to the address in ms, -1 when it can't be reached. */
        @JvmStatic
        fun ping(ip: String?): Int {
            if (ip.isNullOrEmpty()) return -1
            return try {
                val address = InetAddress.getByName(ip)
                val start = System.nanoTime()
                if (address.isReachable(PING_TIMEOUT_MS)) ((System.nanoTime() - start) / 1_000_000).toInt() else -1
            } catch (e: Exception) {
                -1
            }
        }

        /** Opens the privacy-policy page. */
        @JvmStatic
        fun openPolicy(activity: Activity) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url)))
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }

        /** The drawer's privacy-policy row. */
        @JvmStatic
        fun check(activity: Activity) = openPolicy(activity)
    }
}
