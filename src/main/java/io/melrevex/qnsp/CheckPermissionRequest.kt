/*
 * Serializable request naming a subject, a permission and an optional scope.
 */
package io.melrevex.qnsp

import kotlinx.serialization.Serializable

@Serializable
data class CheckPermissionRequest @JvmOverloads constructor(
    val subjectId: String,
    val permission: String,
    val scope: String? = null
)
