package app.realtime

import realtime.SocketActivity

/**
 * The activity that hosts the screens' navigation: screens set their title there, and the activity
 * keeps the title history in step with its back stack.
 */
interface NavigationHost : SocketActivity {
    fun setTitle(title: String)

    fun syncBackStackCount()
}
