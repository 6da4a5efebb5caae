/*
 * Pairs a screen's database id with its code, and Moshi serialises it as JSON.
 */
package group.infotech.mp.screen

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Screen(val id: Long, val code: String)
