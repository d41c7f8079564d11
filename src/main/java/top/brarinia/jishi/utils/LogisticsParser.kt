/*
 * Turns a JSON string into a flat list of LogisticsResult's data items using Gson.
 */
package top.brarinia.jishi.utils

import com.google.gson.Gson
import top.brarinia.jishi.entry.result.LogisticsResult

object LogisticsParser {

    fun parseLogistics(result: String): ArrayList<Any> {
        val list = ArrayList<Any>()

        // Malformed JSON, a null result or null data all give an empty list instead of an error.
        try {
            // 使用Gson解析JSON字符串
            val gson = Gson()
            val logisticsResult = gson.fromJson(result, LogisticsResult::class.java)

            // 获取物流数据列表
            val logisticsList = logisticsResult?.data
            if (logisticsList != null) {
                list.addAll(logisticsList)
            }
        } catch (e: Exception) {
            // 处理解析错误
            e.printStackTrace()
        }

        return list
    }
}
