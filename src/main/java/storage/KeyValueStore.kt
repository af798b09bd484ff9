package storage

import com.blankj.utilcode.util.SPUtils

/**
 * The app's key-value store (SharedPreferences through SPUtils). Reached as
 * KeyValueStore.instance from Kotlin and Java.
 */
class KeyValueStore private constructor() {

    private val prefs: SPUtils
        get() = SPUtils.getInstance()

    /** "" when the key is absent. */
    fun getString(key: String): String = prefs.getString(key, "")

    /** 0 when the key is absent. */
    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putString(key: String, value: String) = prefs.put(key, value)

    fun put(key: String, value: String) = putString(key, value)

    fun putInt(key: String, value: Int) = prefs.put(key, value)

    fun putBoolean(key: String, value: Boolean) = prefs.put(key, value)

    companion object {
        @JvmField
        val instance = KeyValueStore()
    }
}
