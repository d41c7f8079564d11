/*
 * Keeps one name-to-Command map, filled through ServiceLoader, and runs the matching command with
 * its parameters parsed from JSON into a map.
 */
package top.brarinia.jishi.web.command

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import java.util.ServiceLoader
import top.brarinia.jishi.web.ICallbackNativeToJsInterface

object CommandManager {
    private val mCommands = HashMap<String, Command>()

    fun registerCommands() {
        ServiceLoader.load(Command::class.java).forEach {
            // The first command seen for a name wins; later providers with the same name are
            // ignored.
            if (!mCommands.containsKey(it.name())) {
                mCommands[it.name()] = it
            }
        }
    }

    fun handleWebCommand(activity: FragmentActivity, commandName: String?, parameters: String?, input: ICallbackNativeToJsInterface?) {
        // Returns silently when the callback is null, the name is unknown, or the parameters parse
        // to null.
        input?.let {
            val command = mCommands[commandName] ?: return
            val parameter = Gson().fromJson(parameters, Map::class.java) ?: return
            @Suppress("UNCHECKED_CAST")
            command.execute(activity, parameter as MutableMap<String, Any>, it)
        }
    }
}
