package kl

/**
 * Names the Parent section's tutorial: RevampOnBoardingActivity gets this class's canonical name as its
 * "screenName" extra and shows that tutorial.
 */
class ParentSectionScreen
