@file:JvmName("StorageClientKt")

package io.melrevex.qnsp

/**
 * File-private, so it does not clash with SearchClient's PREFIX in the same package.
 */
private const val PREFIX = "/proxy/storage/v1"
