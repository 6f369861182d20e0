package kl

/**
 * Names the Learn section's tutorial: RevampOnBoardingActivity gets this class's canonical name as its
 * "screenName" extra and shows that tutorial.
 */
class LearnTutorialScreen
