/*
 * Mutable notice with single-language string fields, each property defaulting so an empty instance
 * can be built.
 */
package com.garsavex.parentapp.notice.model

data class NoticeModel(
    var title:String?=null,
    var description:String?=null,
    var content:String?=null,
    var filepath:String?=null,
    var publisheddate:String?=null,
    var id:Int=0
)
