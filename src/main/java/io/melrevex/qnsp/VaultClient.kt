package io.melrevex.qnsp

/**
 * File-private, so it does not clash with the PREFIX declared in TenantClient.kt.
 */
private const val PREFIX = "/proxy/vault/v1"
