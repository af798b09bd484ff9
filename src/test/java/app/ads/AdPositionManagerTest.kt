/*
 * Checks how AdPositionManager turns a map of position id to Positions into AdLoader loaders and
 * per-position lists, how it applies AdConfig strings, and how it picks by weight. The manager and
 * AdLoader.adLoadBeans are shared singletons, so reset puts back the fields the tests change.
 */
package app.ads

import ads.AdLoader
import android.app.Application
import com.valtavo.ad_model.bean.AdConfig
import com.valtavo.ad_model.bean.Cfg
import com.valtavo.ad_model.bean.Position
import com.valtavo.ad_model.bean.Positions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdPositionManagerTest {

    /**
     * Builds a position with an empty positionId, so any positionId seen later was set by
     * loadPositions.
     */
    private fun pos(adType: Int, id: String, adv: String = "google", ratio: Int = 1, typeRatio: Int = 1) =
        Position(adType, adv, id, ratio, typeRatio, "", 0, 0)

    private fun positions(vararg p: Position) = Positions(Cfg(), p.toList(), emptyList(), emptyList(), 0)

    @Before
    fun reset() {
        AdPositionManager.adsEnabled = true
        AdPositionManager.clickScope = 100
        AdPositionManager.connectTimeout = 15
    }

    @Test
    fun loadPositionsRegistersLoadersAndTagsLists() {
        AdPositionManager.loadPositions(mapOf(
            "400202" to positions(pos(3, "open3"), pos(1, "open1")),
            "400205" to positions(pos(1, "disconnect")),
            "400208" to positions(pos(5, "  native  "))))
        val splash = AdLoader.adLoadBeans["400202"]!!
        // The splash loader takes the type 1 entry, not the listed-first type 3, and is registered
        // as type 2; the disconnect loader keeps type 1.
        assertEquals("open1" to 2, splash.adUnitId to splash.adType)
        assertEquals("disconnect" to 1, AdLoader.adLoadBeans["400205"]!!.let { it.adUnitId to it.adType })
        // 400208 gets no loader: its native position goes only into positions400208.
        assertEquals(setOf("400202", "400205"), AdLoader.adLoadBeans.keys)
        val native = AdPositionManager.positions400208.single()
        // The list entry is tagged with its map key, and its unit id is trimmed.
        assertEquals("400208" to "native", native.positionId to native.pos_id)
        // A position id absent from the map leaves its list empty rather than null.
        assertEquals(emptyList<Position>(), AdPositionManager.positions400204)
        // getAdId on the native position picks from that list, here its one entry.
        assertEquals(native, AdPositionManager.getAdId(AdPositionManager.nativeAdPosition))
    }

    @Test
    fun emptyMapTurnsAdsOff() {
        AdPositionManager.loadPositions(mapOf("400203" to positions(pos(1, "connect"))))
        // An empty map clears the loaders the previous call registered and turns ads off, after
        // which pickPosition gives null even for a valid list.
        AdPositionManager.loadPositions(emptyMap())
        assertFalse(AdPositionManager.adsEnabled)
        assertEquals(0, AdLoader.adLoadBeans.size)
        assertNull(AdPositionManager.pickPosition(listOf(pos(1, "a"))))
    }

    @Test
    fun applyConfigKeepsDefaultsForEmptyValuesAndStopsAtNonNumeric() {
        // Empty strings leave clickScope and connectTimeout at the 100 and 15 set by reset.
        AdPositionManager.applyConfig(AdConfig("", "", "", "", "", "", ""))
        assertEquals(100 to 15, AdPositionManager.clickScope to AdPositionManager.connectTimeout)
        // Fields are applied in turn: click_scope 40 lands, the non-numeric open_type throws, so
        // connect_time 30 is never reached and 15 stays.
        assertThrows(NumberFormatException::class.java) {
            AdPositionManager.applyConfig(AdConfig(click_scope = "40", open_type = "x", connect_time = "30"))
        }
        assertEquals(40 to 15, AdPositionManager.clickScope to AdPositionManager.connectTimeout)
    }

    @Test
    fun picksByWeight() {
        // Picking is random, so each case is repeated; weights 0, 5, 0 leave index 1 as the only
        // choice.
        repeat(20) {
            assertEquals(1, AdPositionManager.pickWeightedIndex(listOf(0, 5, 0)))
            // The "fb" advertiser weighs 0; google's weight is its first position's ratio, and
            // its positions' type ratios 0 and 2 leave only "d".
            assertEquals("d", AdPositionManager.pickPosition(
                listOf(pos(1, "a", "fb", ratio = 0), pos(1, "c", typeRatio = 0), pos(1, "d", typeRatio = 2)))!!.pos_id)
        }
        // When no weight is positive, or the list is empty, index 0 comes back.
        assertEquals(0, AdPositionManager.pickWeightedIndex(listOf(0, 0)))
        assertEquals(0, AdPositionManager.pickWeightedIndex(emptyList()))
        assertNull(AdPositionManager.pickPosition(null))
        assertNull(AdPositionManager.pickPosition(emptyList()))
    }
}
