/*
 * Single entry point that passes a named command, its JSON parameter string and the reply callback
 * straight on to CommandManager.
 */
package top.brarinia.jishi.web.command

import androidx.fragment.app.FragmentActivity
import top.brarinia.jishi.web.ICallbackNativeToJsInterface

object CommandDispatcher {
    fun executeCommand (
        activity: FragmentActivity,
        commandName: String,
        parameters: String,
        iCallbackNativeToJsInterface: ICallbackNativeToJsInterface
    ){
        CommandManager.handleWebCommand(activity, commandName, parameters, iCallbackNativeToJsInterface)
    }
}
