package reading

import androidx.fragment.app.Fragment

/**
 * A smart reading story screen; Back leaves the story.
 */
class StoryFragment : Fragment() {

    fun onStoryBackPressed() {
        requireActivity().finish()
    }
}
