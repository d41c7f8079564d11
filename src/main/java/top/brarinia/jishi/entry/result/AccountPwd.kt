/*
 * Nullable account and pwd strings, made Parcelable by @Parcelize so they can travel in Android
 * Intents or Bundles.
 */
package top.brarinia.jishi.entry.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountPwd(
    val account: String?,
    val pwd: String?
) : Parcelable {
}
