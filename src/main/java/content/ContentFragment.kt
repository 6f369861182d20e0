package content

import reading.PlayerFragment

/**
 * The smart reading player for activities that are not videos.
 */
class ContentFragment : PlayerFragment()
