package ads

import android.app.Activity
import com.valtavo.ad_model.bean.AdLoadBean

/**
 * Loads and shows the full-screen ad of each position key ("400202" splash, "400203" connect,
 * "400205" disconnect, "400206" success, "400209" server list).
 */
object AdLoader {
    /**
     * Position key to its loader. AdPositionManager.loadPositions clears and fills it; a key with no
     * pick has no entry.
     */
    @JvmField
    val adLoadBeans = HashMap<String, AdLoadBean>()

    fun load(position: String, activity: Activity, runnable: Runnable?) {
        adLoadBeans[position]?.loadAd(activity, runnable)
    }

    /**
     * A position with no loader runs runnable at once, so the caller's flow goes on without an ad.
     */
    fun show(position: String, activity: Activity, runnable: Runnable) {
        adLoadBeans[position]?.showAd(activity, runnable) ?: runnable.run()
    }

    /**
     * The connect ad ("400203") with AdLoadBean.showAdIsLoading's three callbacks.
     */
    fun showWithCallbacks(activity: Activity, onShowing: Runnable, onLoading: Runnable, onDone: Runnable) {
        adLoadBeans["400203"]?.showAdIsLoading(activity, onShowing, onLoading, onDone) ?: onDone.run()
    }
}
