package factory

import androidx.fragment.app.Fragment

/**
 * Makes the fragment a container is told to load, from its class name.
 */
object ContentFragmentFactory {
    fun create(name: String): Fragment =
        Class.forName(name).getDeclaredConstructor().newInstance() as Fragment
}
