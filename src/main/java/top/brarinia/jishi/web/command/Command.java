package top.brarinia.jishi.web.command;

import androidx.fragment.app.FragmentActivity;
import java.util.Map;
import top.brarinia.jishi.web.ICallbackNativeToJsInterface;

/**
 * One action the page can ask for through the JS bridge, found by {@link #name()}.
 * Implementations are listed in META-INF/services for CommandManager's ServiceLoader, so each
 * needs a public no-argument constructor.
 * <p>
 * Java, so that implementations may take the parameters as any Kotlin view of this map (some
 * take {@code MutableMap<String, Any>}, others {@code Map<String?, Any?>}).
 */
public interface Command {
    /** The name the page sends, e.g. "getToken". */
    String name();

    /**
     * @param paramsMap the command's JSON parameters, with "callbackId" for commands that answer
     * @param callback  where an answer goes back to the page
     */
    void execute(FragmentActivity activity, Map<String, Object> paramsMap, ICallbackNativeToJsInterface callback);
}
