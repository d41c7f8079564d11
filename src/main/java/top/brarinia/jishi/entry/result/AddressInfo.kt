/*
 * Holds one delivery address and turns it into and back from an Android Parcel by hand, so it can
 * be passed in Intents and Bundles. writeToParcel writes every field in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. The two methods must change
 * together, because a Parcel records no field names. The nullable id is written as an int marker
 * followed by the long.
 */
package top.brarinia.jishi.entry.result

import android.os.Parcel
import android.os.Parcelable

/**
 * 地址实体
 * @param address 详细地址
 * @param id 地址id
 * @param city 市
 * @param cityCode 市代码
 * @param createTime 创建时间
 * @param detail 省市区+详细地址拼接
 * @param district 区
 * @param districtCode 区代码
 * @param isDefault 0 = 非默认 1 = 默认
 * @param phone 手机号码
 * @param postalCode 邮政编码
 * @param province 省
 * @param provinceCode 省代码
 * @param receiverName 收货人姓名
 * @param remark 备注
 * @param updateTime 更新时间
 * @param userId 会员id
 * @param xjNo 用户编号
 * */
data class AddressInfo(
    val address: String = "",
    val id: Long? = null,
    var city: String = "",
    var cityCode: String = "",
    val createTime: String = "",
    var detail: String = "",
    var district: String = "",
    var districtCode: String = "",
    var isDefault: Int = 0,
    var phone: String = "",
    val postalCode: String = "",
    var province: String = "",
    var provinceCode: String = "",
    var receiverName: String = "",
    var remark: String = "0",
    val updateTime: String = "",
    val userId: String = "",
    val xjNo: String = ""
) : Parcelable {
    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.address)
        // A null id writes only the marker 0. A set id, say 42, writes 1 and then 42, which is the
        // pair the reader checks.
        if (this.id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.id)
        }
        out.writeString(this.city)
        out.writeString(this.cityCode)
        out.writeString(this.createTime)
        out.writeString(this.detail)
        out.writeString(this.district)
        out.writeString(this.districtCode)
        // isDefault is written as an int in the middle of the strings, so the reader must call
        // readInt at exactly this position.
        out.writeInt(this.isDefault)
        out.writeString(this.phone)
        out.writeString(this.postalCode)
        out.writeString(this.province)
        out.writeString(this.provinceCode)
        out.writeString(this.receiverName)
        out.writeString(this.remark)
        out.writeString(this.updateTime)
        out.writeString(this.userId)
        out.writeString(this.xjNo)
    }

    class Creator : Parcelable.Creator<AddressInfo> {
        override fun createFromParcel(parcel: Parcel): AddressInfo {
            // Arguments are positional and follow the write order. Every String field is non-null,
            // so each readString()!! succeeds on data written by writeToParcel.
            return AddressInfo(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Gives the framework an empty array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<AddressInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressInfo> = Creator()
    }
}
