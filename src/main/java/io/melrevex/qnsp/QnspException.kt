package io.melrevex.qnsp

/** Base of the errors this SDK throws. */
public open class QnspException(message: String) : RuntimeException(message)
