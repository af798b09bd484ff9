package device

import com.blankj.utilcode.util.SPUtils
import java.util.UUID

/** The device id sent with diagnostics: read from preferences under KEY_UDID, or created once. */
object DeviceIdCache {

    const val KEY_UDID = "KEY_UDID"

    @Volatile
    var udid: String? = null

    /** Makes a new id, keeps it under KEY_UDID and caches it in udid. */
    fun createUdid(): String? {
        val id = UUID.randomUUID().toString().replace("-", "")
        SPUtils.getInstance().put(KEY_UDID, id)
        udid = id
        return id
    }
}
