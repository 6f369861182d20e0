package factory

import androidx.fragment.app.Fragment

/**
 * Makes the fragment a container is told to load: the name is the fragment's class name.
 */
object FragmentFactory {

    fun createFragmentFor(name: String): Fragment =
        Class.forName(name).getDeclaredConstructor().newInstance() as Fragment

    /** The name the master-class container asks by. */
    fun getFragment(name: String): Fragment = createFragmentFor(name)

    /** The name the homework, workbook, practice-test and learning-resource containers ask by. */
    fun create(name: String): Fragment = createFragmentFor(name)
}
