package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the app's analytics events to Firebase Analytics through the shared firebaseAnalytics,
 * which is fetched from the context when still unset.
 */
object EventLogger {

    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    @JvmStatic
    fun logEvent(name: String, context: Context) {
        send(name, context, null)
    }

    @JvmStatic
    fun record(name: String, context: Context) {
        send(name, context, null)
    }

    /** An empty error adds no error_msg parameter. */
    @JvmStatic
    fun record(name: String, context: Context, positionId: String?, error: String?) {
        val params = Bundle()
        params.putString("position_id", positionId)
        if (!error.isNullOrEmpty()) params.putString("error_msg", error)
        send(name, context, params)
    }

    @JvmStatic
    fun markUsed(name: String, context: Context) {
        send(name, context, null)
    }

    private fun send(name: String, context: Context, params: Bundle?) {
        val analytics = firebaseAnalytics ?: FirebaseAnalytics.getInstance(context).also { firebaseAnalytics = it }
        analytics.logEvent(name, params)
    }
}
