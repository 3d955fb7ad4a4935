package io.melrevex.qnsp

/** A non-auth error response from the API. */
public class QnspApiException(
    message: String,
    public val statusCode: Int,
    public val code: String? = null,
    public val body: String? = null,
) : QnspException("qnsp: api error $statusCode${ if (code != null) " $code" else "" }: $message")
