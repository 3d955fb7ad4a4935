package io.melrevex.qnsp

/**
 * File-private, so this billing path prefix is not visible outside this file.
 */
private const val PREFIX = "/proxy/billing/v1"
