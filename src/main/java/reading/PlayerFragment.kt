package reading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.base.data.model.VideoModel

/**
 * A smart reading player: shows the story and the address it is given in VIDEO_DATA; its own
 * Back closes the player.
 */
open class PlayerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val video = arguments?.getSerializable("VIDEO_DATA") as VideoModel?
        return TextView(inflater.context).apply {
            text = listOfNotNull(video?.shellNo, video?.videoUrl).joinToString("\n")
        }
    }

    fun onPlayerBackPressed() {
        requireActivity().finish()
    }

    fun canGoBack(): Boolean = true
}
