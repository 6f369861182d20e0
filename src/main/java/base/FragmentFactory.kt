package base

import androidx.fragment.app.Fragment

/**
 * Makes a fragment from its class name (the screens pass names such as "fragment_to_load");
 * a name that is not a fragment class gives DefaultFragment.
 */
object FragmentFactory {
    @JvmStatic
    fun create(name: String): Fragment = try {
        Class.forName(name).getDeclaredConstructor().newInstance() as Fragment
    } catch (e: ReflectiveOperationException) {
        DefaultFragment()
    } catch (e: ClassCastException) {
        DefaultFragment()
    }

    @JvmStatic
    fun instantiate(name: String): Fragment = create(name)
}
