package io.melrevex.qnsp

/**
 * File-private, so other files in this package can declare their own PREFIX.
 */
private const val PREFIX = "/proxy/crypto/v1"
