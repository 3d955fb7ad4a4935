package io.melrevex.qnsp

/** An authentication error response from the API. */
public class QnspAuthException(
    message: String,
    public val code: String? = null,
) : QnspException("qnsp: auth error${ if (code != null) " ($code)" else "" }: $message")
