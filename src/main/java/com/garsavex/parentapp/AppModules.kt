package com.garsavex.parentapp

import org.koin.core.module.Module
import viewmodel.launchModule
import viewmodel.videoContentModule

/**
 * The Koin modules the application starts with, one per area.
 */
object AppModules {
    val all: List<Module> = listOf(
        launchModule,
        videoContentModule,
    )
}
