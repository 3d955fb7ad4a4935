/*
 * Holds three strings (SDK id, SDK version and runtime) as a kotlinx-serializable value.
 */
package io.melrevex.qnsp.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class ActivationRequestBody(
    val sdkId: String,
    val sdkVersion: String,
    val runtime: String
)
