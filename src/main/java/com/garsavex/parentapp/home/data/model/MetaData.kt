/*
 * Holds an optional title, description, background URL and background colour for display.
 */
package com.garsavex.parentapp.home.data.model

data class MetaData (val title: String?, val description: String?, val backgroundUrl: String?, val backgroundColor: String?)
