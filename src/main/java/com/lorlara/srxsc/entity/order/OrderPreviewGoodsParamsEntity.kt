/*
 * Carries one goods line (product, spec and quantity) for an order preview request. Gson writes it
 * to JSON under the snake_case keys, and it passes between Android components as a Parcelable.
 */
package com.lorlara.srxsc.entity.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderPreviewGoodsParamsEntity(
    @SerializedName("goods_id") val productId: Long,
    @SerializedName("item_id") val specId: Long,
    @SerializedName("goods_num") val goodsNumber: Int
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: two longs, then an int. Changing
     * the order on either side would corrupt the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        parcel.writeLong(specId)
        parcel.writeInt(goodsNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPreviewGoodsParamsEntity> {
        override fun createFromParcel(parcel: Parcel): OrderPreviewGoodsParamsEntity {
            return OrderPreviewGoodsParamsEntity(parcel)
        }

        override fun newArray(size: Int): Array<OrderPreviewGoodsParamsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
