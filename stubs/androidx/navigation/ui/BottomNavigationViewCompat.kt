// Stand-in for navigation-ui's BottomNavigationView.setupWithNavController (the navigation-ui-ktx
// form of 2.3.x): navigation-ui 2.7.5 offers it only for material 1.4's NavigationBarView, and the
// material served here (1.2.1) has no NavigationBarView. Called by OldMainActivity.
@file:JvmName("BottomNavigationViewCompatKt")

package androidx.navigation.ui

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

/**
 * A tapped item navigates to the destination with the item's id; each destination change checks
 * the item whose id is in the new destination's hierarchy.
 */
fun BottomNavigationView.setupWithNavController(navController: NavController) {
    setOnNavigationItemSelectedListener { item ->
        NavigationUI.onNavDestinationSelected(item, navController)
    }
    val weakView = WeakReference(this)
    navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: android.os.Bundle?
        ) {
            val view = weakView.get()
            if (view == null) {
                navController.removeOnDestinationChangedListener(this)
                return
            }
            val menu = view.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (destination.hierarchy.any { it.id == item.itemId }) {
                    item.isChecked = true
                }
            }
        }
    })
}
