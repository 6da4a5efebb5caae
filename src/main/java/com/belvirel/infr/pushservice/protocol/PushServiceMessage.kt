/*
 * Moshi-bound push message whose three fields may each be null or absent.
 */
package com.belvirel.infr.pushservice.protocol

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushServiceMessage(
    val kind: String?,
    val type: String?,
    val payload: String?,
)
