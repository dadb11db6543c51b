package app.util

/** A failed result whose exception carries this message. */
fun <T> String.failure(): Result<T> = Result.failure(Exception(this))
