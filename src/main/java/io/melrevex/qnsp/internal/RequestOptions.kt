package io.melrevex.qnsp.internal

/** A non-null idempotencyKey is sent as the Idempotency-Key header. */
internal data class RequestOptions(val idempotencyKey: String? = null)
