/*
 * Carries a command name and its JSON parameters from page script.
 */
package top.brarinia.jishi.web

import com.google.gson.JsonObject

data class JsParams (
    val name: String,
    val param: JsonObject
)
