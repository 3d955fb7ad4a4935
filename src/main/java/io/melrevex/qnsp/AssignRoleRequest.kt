/*
 * Serializable request body that assigns a role to a subject, with an optional scope.
 */
package io.melrevex.qnsp

import kotlinx.serialization.Serializable

@Serializable
data class AssignRoleRequest @JvmOverloads constructor(
    val roleId: String,
    val subjectId: String,
    val scope: String? = null,
)
