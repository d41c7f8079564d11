package top.brarinia.jishi.entry.result

/**
 * APP版本信息
 * @param hasUpdate true => 有新版本
 * @param force true => 强制更新
 * @param versionCode 版本号
 * @param versionName 版本名称，展示用
 * @param updateLog 新版本日志
 * @param apkFileName 文件名+后缀名
 * @param apkSize 文件大小
 * */
data class AppVersionInfo(
    val hasUpdate: Boolean,
    val force: Boolean,
    val versionCode: Int,
    val versionName: String,
    val updateLog: String,
    val apkFileName: String,
    val apkSize: String
) {
    /** 从哪一页，跳转进来的 */
    var formPage: Int = 0
    /** 新版本下载地址 */
    var downloadUrl: String = ""
}
