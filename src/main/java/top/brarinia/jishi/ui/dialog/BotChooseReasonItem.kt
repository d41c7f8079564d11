package top.brarinia.jishi.ui.dialog

/**
 * One row of BottomChooseReasonDialog: the text shown, which is also what a pick reports.
 */
data class BotChooseReasonItem(var text: String)
