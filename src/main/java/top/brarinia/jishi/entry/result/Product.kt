/*
 * Product is a data record that Android can pass between components as a Parcel. writeToParcel
 * flattens the fields in declaration order, and the CREATOR companion rebuilds a Product by
 * reading them back in that same order. The two lists must stay in step, because a Parcel holds
 * only a sequence of values with no field names.
 */
package top.brarinia.jishi.entry.result

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field except className is nullable and defaults to null, so callers can build a Product by
 * naming only className and the fields they have.
 */
data class Product(
    val avatar: String? = null,
    val classId: Long? = null,
    val createTime: String? = null,
    val isSale: String? = null,
    val productDelivery: String? = null,
    val productDesc: String? = null,
    val productFineness: String? = null,
    val id: Long? = null,
    val productImg: String? = null,
    val productImgs: String? = null,
    val productPrice: String? = null,
    val productStatus: Int? = null,
    val productTitle: String? = null,
    val updateTime: String? = null,
    val userId: String? = null,
    val createBy: String? = null,
    val realName: String? = null,
    val productFineness_dictText: String? = null,
    val productDelivery_dictText: String? = null,
    val productStatus_dictText: String? = null,
    val favoriteId: String? = null,
    val classId_dictText: String? = null,
    val className: String
) : Parcelable {

    /**
     * If a field is added or moved here but not in createFromParcel, every later read is shifted
     * onto the wrong value, or the wrong type is read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        // Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
        if (classId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(classId)
        }
        parcel.writeString(createTime)
        parcel.writeString(isSale)
        parcel.writeString(productDelivery)
        parcel.writeString(productDesc)
        parcel.writeString(productFineness)
        // This uses the same flag scheme as classId: id = 42 writes 1 and then 42L, while a null
        // id writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(productImg)
        parcel.writeString(productImgs)
        parcel.writeString(productPrice)
        // After the flag, the status is written as an Int, not a Long, to match the readInt call
        // in createFromParcel.
        if (productStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productStatus)
        }
        parcel.writeString(productTitle)
        parcel.writeString(updateTime)
        parcel.writeString(userId)
        parcel.writeString(createBy)
        parcel.writeString(realName)
        parcel.writeString(productFineness_dictText)
        parcel.writeString(productDelivery_dictText)
        parcel.writeString(productStatus_dictText)
        parcel.writeString(favoriteId)
        parcel.writeString(classId_dictText)
        // className is non-nullable, so it is always written as a real string, and
        // createFromParcel can assert the last read with !!.
        parcel.writeString(className)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable looks up a static field named CREATOR, and naming the companion CREATOR provides
     * that field.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * The array is filled with nulls, and the Parcel framework fills each slot when it unpacks
         * a Product array.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
