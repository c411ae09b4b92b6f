/*
 * Carries one product id, spec id and quantity as order preview goods params. Gson maps them to
 * goods_id, item_id and goods_num, and the class also implements Parcelable.
 */
package com.lorlara.srxsc.v2.ui.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewOrderPreviewGoodsParamsEntity(
    @SerializedName("goods_id")
    val productId: Long,
    @SerializedName("item_id")
    val specId: Long,
    @SerializedName("goods_num")
    val goodsNumber: Int
) : Parcelable {
    /**
     * Reads two longs then an int, the same order writeToParcel writes them. Changing one order
     * without the other would mix up productId and specId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        parcel.writeLong(specId)
        parcel.writeInt(goodsNumber)
    }

    /**
     * A value of 0 declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable creator must be named CREATOR. newArray returns an array of nulls of the
     * requested size.
     */
    companion object CREATOR:Parcelable.Creator<NewOrderPreviewGoodsParamsEntity>{
        override fun createFromParcel(parcel: Parcel): NewOrderPreviewGoodsParamsEntity {
            return NewOrderPreviewGoodsParamsEntity(parcel)
        }

        override fun newArray(size: Int): Array<NewOrderPreviewGoodsParamsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
