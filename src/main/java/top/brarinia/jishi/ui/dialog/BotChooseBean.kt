/*
 * Holds a name and a key as one mutable, data-class pair.
 */
package top.brarinia.jishi.ui.dialog

data class BotChooseBean(var name: String, var key: String)
