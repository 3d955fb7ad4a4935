package io.melrevex.qnsp

/**
 * Private to this file, so VaultClient.kt can declare its own PREFIX in this package.
 */
private const val PREFIX = "/proxy/tenant/v1"
