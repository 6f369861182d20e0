package factory

import androidx.fragment.app.Fragment
import base.DefaultFragment

/**
 * Makes the fragment a container is told to load: the name is the fragment's class name; a name
 * that is no fragment class gives DefaultFragment. The containers ask it under several names.
 */
object FragmentFactory {
    @JvmStatic
    fun createFragmentFor(name: String): Fragment = try {
        Class.forName(name).getDeclaredConstructor().newInstance() as Fragment
    } catch (e: ReflectiveOperationException) {
        DefaultFragment()
    } catch (e: ClassCastException) {
        DefaultFragment()
    }

    @JvmStatic
    fun getFragment(name: String): Fragment = createFragmentFor(name)

    @JvmStatic
    fun create(name: String): Fragment = createFragmentFor(name)

    @JvmStatic
    fun instantiate(name: String): Fragment = createFragmentFor(name)
}
