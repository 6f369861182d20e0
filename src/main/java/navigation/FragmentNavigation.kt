package navigation

import androidx.fragment.app.Fragment
import factory.FragmentFactory

/** The fragment this class name names, made by the app's fragment factory. */
fun String.toFragment(): Fragment = FragmentFactory.createFragmentFor(this)
