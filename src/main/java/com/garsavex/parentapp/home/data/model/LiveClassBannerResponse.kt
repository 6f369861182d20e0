/*
 * Describes a banner by its type string, its display metadata and an optional CtaAction.
 */
package com.garsavex.parentapp.home.data.model

data class LiveClassBannerResponse (val type:String,
                                    val  metaData: MetaData,
                                    val ctaAction: CtaAction?)
