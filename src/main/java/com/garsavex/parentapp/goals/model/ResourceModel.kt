/*
 * Pairs an OkHttp response body, which can be read only once, with the resource's id, extension,
 * open code and optional name.
 */
package com.garsavex.parentapp.goals.model

import okhttp3.ResponseBody

data class ResourceModel(
    val fileBody: ResponseBody,
    val resourceId: Int,
    val ext: String,
    val openCode: String,
    val resourceName: String?
)
