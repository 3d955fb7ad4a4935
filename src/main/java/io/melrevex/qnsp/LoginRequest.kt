/*
 * Serializable login body holding email, password and tenant identifier.
 */
package io.melrevex.qnsp

import kotlinx.serialization.Serializable

@Serializable
public data class LoginRequest(
    val email: String,
    val password: String,
    val tenantId: String,
)
