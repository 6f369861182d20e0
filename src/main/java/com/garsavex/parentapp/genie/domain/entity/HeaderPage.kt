/*
 * Holds nullable text and image fields for a welcome header, each defaulting to null.
 */
package com.garsavex.parentapp.genie.domain.entity

data class HeaderPage(
    val sectionTitle:String?=null,
    val welcomeImg:String?=null,
    val welcomeMessage:String?=null,
    val getStartedBtn:String?=null,
    val sectionDescription:String?=null
)
