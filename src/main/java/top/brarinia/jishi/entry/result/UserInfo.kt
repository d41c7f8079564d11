/*
 * Holds one user's profile and login token, and moves it between Android components through a
 * Parcel that is written and read by hand. writeToParcel writes every constructor property in
 * declaration order, and Creator.createFromParcel reads them back in that same order into a new
 * instance. A Parcel has no field names, so the two lists must stay in step: any field added,
 * removed or moved must change both methods at the same place.
 */
package top.brarinia.jishi.entry.result

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    var nickname: String? = "",
    var activitiSync: Int = 0,
    var avatar: String = "",
    var birthday: String = "",
    var clientId: String = "",
    var createBy: String = "",
    var createTime: String = "",
    var delFlag: Int = 0,  //逻辑删除
    var departIds: String = "",
    var email: String = "",
    var id: String = "",
    var orgCode: String = "",
    var orgCodeTxt: String = "",  //部门名称
    var phone: String = "",
    var post: String = "",   //职位
    var realname: String = "",  //姓名
    var relTenantIds: String = "",
    var sex: Int = 1,
    var status: Int = 0,
    var telephone: String = "", //电话
    var updateBy: String = "",
    var updateTime: String = "",
    var userIdentity: String = "",
    var username: String = "",
    var workNo: String = "",
    var token:String="",  //登录token
    var showname:String="",
    var hxRemarks:String? =""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }

    class Creator : Parcelable.Creator<UserInfo> {
        /**
         * Each read takes the next value in the parcel. If one side moved writeInt(activitiSync)
         * after avatar, for example, readInt would land on string data, and every later field
         * would come back shifted.
         */
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // nickname is nullable, so it is read without !! and a written null comes back as
            // null.
            val nickname = parcel.readString()
            val activitiSync = parcel.readInt()
            // These properties are non-null, so writeToParcel never writes null for them. The !!
            // throws a NullPointerException only if the parcel was filled in some other order or
            // by another writer.
            val avatar = parcel.readString()!!
            val birthday = parcel.readString()!!
            val clientId = parcel.readString()!!
            val createBy = parcel.readString()!!
            val createTime = parcel.readString()!!
            val delFlag = parcel.readInt()
            val departIds = parcel.readString()!!
            val email = parcel.readString()!!
            val id = parcel.readString()!!
            val orgCode = parcel.readString()!!
            val orgCodeTxt = parcel.readString()!!
            val phone = parcel.readString()!!
            val post = parcel.readString()!!
            val realname = parcel.readString()!!
            val relTenantIds = parcel.readString()!!
            val sex = parcel.readInt()
            val status = parcel.readInt()
            val telephone = parcel.readString()!!
            val updateBy = parcel.readString()!!
            val updateTime = parcel.readString()!!
            val userIdentity = parcel.readString()!!
            val username = parcel.readString()!!
            val workNo = parcel.readString()!!
            val token = parcel.readString()!!
            val showname = parcel.readString()!!
            // hxRemarks is the other nullable string and is read like nickname. It must stay the
            // last read because it is the last write.
            val hxRemarks = parcel.readString()

            return UserInfo(
                    nickname,
                    activitiSync,
                    avatar,
                    birthday,
                    clientId,
                    createBy,
                    createTime,
                    delFlag,
                    departIds,
                    email,
                    id,
                    orgCode,
                    orgCodeTxt,
                    phone,
                    post,
                    realname,
                    relTenantIds,
                    sex,
                    status,
                    telephone,
                    updateBy,
                    updateTime,
                    userIdentity,
                    username,
                    workNo,
                    token,
                    showname,
                    hxRemarks

            )
        }

        /**
         * Returns an array of the given size with every slot null, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<UserInfo>(size)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The flags argument is ignored, because every field is a plain string or integer.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nickname)
        out.writeInt(activitiSync)
        out.writeString(avatar)
        out.writeString(birthday)
        out.writeString(clientId)
        out.writeString(createBy)
        out.writeString(createTime)
        out.writeInt(delFlag)
        out.writeString(departIds)
        out.writeString(email)
        out.writeString(id)
        out.writeString(orgCode)
        out.writeString(orgCodeTxt)
        out.writeString(phone)
        out.writeString(post)
        out.writeString(realname)
        out.writeString(relTenantIds)
        out.writeInt(sex)
        out.writeInt(status)
        out.writeString(telephone)
        out.writeString(updateBy)
        out.writeString(updateTime)
        out.writeString(userIdentity)
        out.writeString(username)
        out.writeString(workNo)
        out.writeString(token)
        out.writeString(showname)
        out.writeString(hxRemarks)

    }
}
