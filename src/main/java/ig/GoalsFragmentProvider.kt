package ig

import androidx.fragment.app.Fragment

/**
 * Makes the fragment a goals screen names by its class name.
 */
object GoalsFragmentProvider {
    @JvmStatic
    fun getFragment(name: String): Fragment =
        Class.forName(name).getDeclaredConstructor().newInstance() as Fragment
}
