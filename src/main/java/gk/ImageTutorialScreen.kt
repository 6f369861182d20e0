package gk

/**
 * Names the Genie section's image tutorial: RevampOnBoardingActivity gets this class's canonical name as its
 * "screenName" extra and shows that tutorial.
 */
class ImageTutorialScreen
