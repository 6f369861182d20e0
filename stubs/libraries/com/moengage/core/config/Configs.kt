// Stand-in for the MoEngage engagement SDK's configuration (see MoEngage.kt beside it).
package com.moengage.core.config

class NotificationConfig(val smallIcon: Int, val largeIcon: Int)

class LogConfig(val level: Int, val isEnabledForReleaseBuild: Boolean)

class InAppConfig(val optOutActivities: Set<Class<*>>)

class FcmConfig(val isRegistrationEnabled: Boolean)
