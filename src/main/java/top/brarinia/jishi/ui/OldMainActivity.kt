/*
 * Hosts a bottom navigation bar bound to a navigation controller, and sends back presses to
 * AppExit instead of letting them pop the navigation stack. On creation it adds
 * SumFragmentNavigator to the controller's navigator provider, then sets the graph, then binds the
 * bar. After that, tapping a bar item navigates, and the highlighted item follows the current
 * destination.
 */
package top.brarinia.jishi.ui

import android.os.Bundle

import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.bottomnavigation.BottomNavigationView

import app.res.NavigationIds
import app.res.ViewIds

import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.databinding.ActivityOldMainBinding
import top.brarinia.jishi.navigator.SumFragmentNavigator
import top.brarinia.jishi.utils.AppExit

class OldMainActivity : BaseMvvmActivity<ActivityOldMainBinding, BaseViewModel>() {
    override fun isImmersionEnabled(): Boolean = false

    override fun onBackPressed() {
        AppExit.instance.exit(this)
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        val navView: BottomNavigationView = binding.navView
        // A null tint list lets each icon draw in its own colors instead of being recolored by the
        // checked state.
        navView.itemIconTintList = null
        val navController = findNavController(ViewIds.nav_host_fragment_activity_main)


        val navHostFragment = supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment_activity_main) as NavHostFragment
        val SumFragNav = SumFragmentNavigator(this, navHostFragment.childFragmentManager, navHostFragment.id)
        // The graph's destinations are resolved against the navigators registered at the time
        // setGraph runs, so this navigator must be added first for any destination of its type to
        // resolve.
        navController.navigatorProvider.addNavigator(SumFragNav)

        navController.setGraph(NavigationIds.mobile_navigation)

        navView.setupWithNavController(navController)
    }


}
