package container

import com.garsavex.parentapp.R

/** The view the containers put their fragment in. */
object ContainerIds {
    val CONTAINER = R.id.container
}
