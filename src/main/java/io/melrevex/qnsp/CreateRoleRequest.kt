/*
 * Serializable data with a name, permission strings and a description that defaults to null;
 * @JvmOverloads lets Java callers leave the description out.
 */
package io.melrevex.qnsp

import kotlinx.serialization.Serializable

@Serializable
data class CreateRoleRequest @JvmOverloads constructor(
    val name: String,
    val permissions: List<String>,
    val description: String? = null
)
