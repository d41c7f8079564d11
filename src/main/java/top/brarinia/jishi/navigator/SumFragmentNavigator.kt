package top.brarinia.jishi.navigator

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * A fragment navigator (graph tag `<sumfragment>`) that keeps each destination's fragment once
 * made and switches between them by hiding and showing instead of replacing, so a bottom-bar tab
 * keeps its view and state when the user comes back to it. One fragment per destination, tagged
 * with the destination id; the back stack itself stays NavController's.
 */
@Navigator.Name("sumfragment")
class SumFragmentNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, fragmentManager, containerId) {

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        if (fragmentManager.isStateSaved) return
        for (entry in entries) {
            showOnly(entry)
            state.push(entry)
        }
    }

    override fun onLaunchSingleTop(backStackEntry: NavBackStackEntry) {
        if (fragmentManager.isStateSaved) return
        showOnly(backStackEntry)
        state.onLaunchSingleTop(backStackEntry)
    }

    /**
     * The popped destinations' fragments stay (hidden); the entry that becomes the top is shown.
     */
    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        if (fragmentManager.isStateSaved) return
        val stack = state.backStack.value
        val index = stack.indexOf(popUpTo)
        state.pop(popUpTo, savedState)
        if (index > 0) showOnly(stack[index - 1])
    }

    private fun showOnly(entry: NavBackStackEntry) {
        val destination = entry.destination as Destination
        val tag = destination.id.toString()
        val transaction = fragmentManager.beginTransaction().setReorderingAllowed(true)
        var target: Fragment? = fragmentManager.findFragmentByTag(tag)
        for (fragment in fragmentManager.fragments) {
            if (fragment !== target && fragment.id == containerId && !fragment.isHidden) {
                transaction.hide(fragment)
            }
        }
        if (target == null) {
            target = fragmentManager.fragmentFactory.instantiate(context.classLoader, destination.className)
            target.arguments = entry.arguments
            transaction.add(containerId, target, tag)
        } else {
            transaction.show(target)
        }
        transaction.setPrimaryNavigationFragment(target)
        transaction.commitNow()
    }
}
