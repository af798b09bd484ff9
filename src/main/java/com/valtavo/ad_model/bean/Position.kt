/*
 * Parcelable description of one ad slot configuration: network name, slot ids, ad type, ratios,
 * ordering and optional click and show limits. The Parcel constructor and writeToParcel move the
 * same ten fields in the same order, so a Position can travel in an Intent or Bundle and be
 * rebuilt through CREATOR.
 */
package com.valtavo.ad_model.bean

import android.os.Parcel
import android.os.Parcelable

data class Position(
    val ad_type: Int,
    val adv: String,
    var pos_id: String,
    val ratio: Int,
    val type_ratio: Int,
    var positionId: String,  // 广告位id
    var order: Int,
    var order_config: Int,
    var limit_click_count:Int = Int.MAX_VALUE,
    var limit_show_count:Int = Int.MAX_VALUE
) : Parcelable {

    /**
     * Reads must follow the field order of writeToParcel exactly, so adding or reordering a field
     * means changing both places together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ad_type)
        parcel.writeString(adv)
        parcel.writeString(pos_id)
        parcel.writeInt(ratio)
        parcel.writeInt(type_ratio)
        parcel.writeString(positionId)
        parcel.writeInt(order)
        parcel.writeInt(order_config)
        // The two limits default to Int.MAX_VALUE when not given, and they are written like any
        // other field.
        parcel.writeInt(limit_click_count)
        parcel.writeInt(limit_show_count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position {
            return Position(parcel)
        }

        override fun newArray(size: Int): Array<Position?> {
            return arrayOfNulls(size)
        }
    }
}
