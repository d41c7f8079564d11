/*
 * Replaces the navigation host's default view with a WindowFrameLayout, so every destination
 * fragment view placed inside the host gets the window insets rather than only the first one.
 */
package top.brarinia.jishi.navigator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.NavHostFragment

class WindowNavHostFragment : NavHostFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val frameLayout = WindowFrameLayout(context)
        // The container view takes this fragment's id
        frameLayout.id = id
        return frameLayout
    }
}
