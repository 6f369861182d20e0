/*
 * Gathers every area's Koin module into one list, so the application can register them all in a
 * single startKoin call.
 */
package com.garsavex.parentapp

import com.garsavex.parentapp.auth.authModule
import gq.smartModule
import org.koin.core.module.Module
import viewmodel.dashboardModule
import viewmodel.launchModule
import viewmodel.leaderBoardModule
import viewmodel.parentOnboardingModule
import viewmodel.resourceModule
import viewmodel.videoContentModule

/**
 * The Koin modules the application starts with, one per area.
 */
object AppModules {
    /**
     * Built once when AppModules is first used; a new area only takes effect once its module is
     * added here.
     */
    val all: List<Module> = listOf(
        launchModule,
        authModule,
        dashboardModule,
        smartModule,
        resourceModule,
        videoContentModule,
        leaderBoardModule,
        parentOnboardingModule,
    )
}
