package io.melrevex.qnsp

/**
 * File-private base path for audit requests; other files cannot see it.
 */
private const val PREFIX = "/proxy/audit/v1"
