/*
 * Small helpers for request building, an empty serial descriptor, lowercase hex encoding and a
 * default-request URL lambda.
 */
package app.realtime

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

internal val headerRequestBlock: (HttpRequestBuilder) -> Any? = { BuildersJvmKt.f(it) }

/**
 * Adds no elements, so the descriptor it builds has none.
 */
internal val emptyClassDescriptor: ClassSerialDescriptorBuilder.() -> Unit = {}

/**
 * Gives the same output as toLowerHex: two lowercase digits per byte, so [-1] gives "ff".
 */
internal fun ByteArray.toHexLower(): String = joinToString("") { "%02x".format(it) }

internal val defaultRequestUrlBlock: (URLBuilder) -> Any? = { DefaultRequest.DefaultRequestBuilder.a(it) }
