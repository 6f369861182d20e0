package base

import androidx.fragment.app.Fragment

/**
 * Makes the fragment a container is told to show: the name is the fragment's class name (the
 * fragmentToLoad of the container's config).
 */
object FragmentFactory {
    fun create(name: String): Fragment =
        Class.forName(name).getDeclaredConstructor().newInstance() as Fragment
}
