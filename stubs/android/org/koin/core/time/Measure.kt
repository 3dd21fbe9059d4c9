// Replaces one file of the served Koin 2.1.6 (koin-core): its timing helpers were built on the
// Kotlin 1.3 kotlin.time API, which the Kotlin 1.9 standard library no longer has, so Koin failed
// as soon as a logger at INFO or DEBUG asked for module loading times. Same members, measured with
// System.nanoTime; this class comes first on the class path and stands in for Koin's own.
package org.koin.core.time

/**
 * Milliseconds that [code] took.
 */
fun measureDuration(code: () -> Unit): Double = measureDurationForResult(code).second

/**
 * The overloads that take a message ignore it and drop the measured time. Koin's own versions log
 * both at debug level.
 */
fun measureDuration(message: String, code: () -> Unit) {
    measureDuration(code)
}

fun <T> measureDurationForResult(code: () -> T): Pair<T, Double> {
    val start = System.nanoTime()
    val result = code()
    return Pair(result, (System.nanoTime() - start) / 1_000_000.0)
}

fun <T> measureDurationForResult(message: String, code: () -> T): T = measureDurationForResult(code).first
