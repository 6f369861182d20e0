package content

import reading.PlayerFragment

/**
 * The smart reading video player.
 */
class VideoFragment : PlayerFragment()
