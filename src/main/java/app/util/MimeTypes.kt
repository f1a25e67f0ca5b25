/*
 * Converts between MIME types and file extensions. extensionFor tries three sources in order: an
 * exact lookup of the normalized MIME type, then the file name's own extension, then a guess from
 * the MIME subtype. It ends at "bin" if none of them gives a result. mimeTypeByExtension is built
 * from extensionsByMimeType when the object initializes, so the forward table must be declared
 * above it. Any extension taken from a file name or a subtype guess is letters and digits only, at
 * most eight characters.
 */
package app.util

import java.io.IOException

internal object MimeTypes {
    /**
     * Keys are lowercase and carry no parameters, the form extensionFor reduces its input to
     * before lookup.
     */
    val extensionsByMimeType: Map<String, String> =
        mapOf(
            "image/jpeg" to "jpg",
            "image/jpg" to "jpg",
            "image/pjpeg" to "jpg",
            "image/png" to "png",
            "image/gif" to "gif",
            "image/webp" to "webp",
            "image/bmp" to "bmp",
            "image/x-ms-bmp" to "bmp",
            "image/heic" to "heic",
            "image/heif" to "heif",
            "image/heic-sequence" to "heic",
            "image/avif" to "avif",
            "image/svg+xml" to "svg",
            "video/mp4" to "mp4",
            "video/x-m4v" to "m4v",
            "video/quicktime" to "mov",
            "video/3gpp" to "3gp",
            "video/3gpp2" to "3g2",
            "video/webm" to "webm",
            "video/x-matroska" to "mkv",
            "video/mpeg" to "mpeg",
            "video/x-msvideo" to "avi",
            "video/x-flv" to "flv",
            "audio/mpeg" to "mp3",
            "audio/mp3" to "mp3",
            "audio/mp4" to "m4a",
            "audio/x-m4a" to "m4a",
            "audio/aac" to "aac",
            "audio/wav" to "wav",
            "audio/x-wav" to "wav",
            "audio/ogg" to "ogg",
            "audio/opus" to "opus",
            "audio/webm" to "weba",
            "audio/amr" to "amr",
            "audio/3gpp" to "3gp",
            "audio/flac" to "flac",
            "audio/x-flac" to "flac",
            "application/pdf" to "pdf",
            "text/plain" to "txt",
            "text/csv" to "csv",
            "text/html" to "html",
            "text/rtf" to "rtf",
            "application/rtf" to "rtf",
            "application/json" to "json",
            "application/xml" to "xml",
            "text/xml" to "xml",
            "application/msword" to "doc",
            "application/vnd.ms-word" to "doc",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to "docx",
            "application/vnd.ms-excel" to "xls",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to "xlsx",
            "application/vnd.ms-powerpoint" to "ppt",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" to "pptx",
            "application/vnd.oasis.opendocument.text" to "odt",
            "application/vnd.oasis.opendocument.spreadsheet" to "ods",
            "application/epub+zip" to "epub",
            "application/zip" to "zip",
            "application/x-zip-compressed" to "zip",
            "application/x-rar-compressed" to "rar",
            "application/vnd.rar" to "rar",
            "application/x-7z-compressed" to "7z",
            "application/gzip" to "gz",
            "application/x-tar" to "tar",
            "application/octet-stream" to "bin",
            "binary/octet-stream" to "bin",
        )

    /**
     * Reverse lookup; "bin" is never a key, so extensionFor's fallback has no MIME type here.
     */
    val mimeTypeByExtension: Map<String, String> =
        buildMap {
            // mapOf keeps declaration order, so for a shared extension the first MIME type listed
            // wins: "3gp" maps to video/3gpp, not audio/3gpp.
            extensionsByMimeType.forEach { (mimeType, extension) ->
                if (extension != "bin") putIfAbsent(extension, mimeType)
            }
            // These entries are set regardless of the forward table's order.
            put("jpg", "image/jpeg")
            put("mp3", "audio/mpeg")
            put("mov", "video/quicktime")
            put("m4a", "audio/mp4")
            put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
            put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
            put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation")
        }

    @Throws(IOException::class)
    fun extensionFor(
        mimeType: String?,
        fileName: String?,
    ): String {
        // "Image/JPEG; charset=x" becomes "image/jpeg"; a null type becomes the empty string,
        // which skips both MIME steps.
        val normalizedMimeType =
            mimeType
                ?.substringBefore(';')
                ?.trim()
                ?.lowercase() ?: ""
        if (normalizedMimeType.isNotEmpty()) {
            // An exact table hit beats the file name.
            extensionsByMimeType[normalizedMimeType]?.let { return it }
        }

        // Next, the sanitized text after the file name's last dot: "Report.PDF" gives "pdf" and
        // "a.tar.gz" gives "gz". A name with no dot yields "", which sanitizeExtension rejects, so
        // control falls through.
        fileName
            ?.substringAfterLast('.', missingDelimiterValue = "")
            ?.let(::sanitizeExtension)
            ?.let { return it }

        // Reached only for types missing from the table when the file name gave nothing usable.
        if (normalizedMimeType.isNotEmpty()) {
            val inferredExtension = inferExtensionFromMimeType(normalizedMimeType)
            if (!inferredExtension.isNullOrEmpty()) return inferredExtension
        }

        return "bin"
    }

    private fun inferExtensionFromMimeType(mimeType: String): String? {
        // No slash, or nothing after it, means no guess.
        val subtype =
            mimeType
                .substringAfter('/', missingDelimiterValue = "")
                .takeIf { it.isNotEmpty() }
                ?: return null
        // Example: "application/x-foo+xml" gives "x-foo+xml", then "x-foo" here, then "foo" after
        // the prefix is removed.
        val withoutSuffix = subtype.substringBefore('+')
        val withoutPrefix = withoutSuffix.removePrefix("x-")
        val simplifiedVendor =
            if (withoutPrefix.startsWith("vnd.")) {
                // Keep the last dot-separated part, so "vnd.example.sheet" gives "sheet" and a
                // bare "vnd." gives "", which the length check below rejects.
                withoutPrefix.substringAfterLast('.', missingDelimiterValue = withoutPrefix)
            } else {
                withoutPrefix
            }
        // Punctuation such as '-' or '.' is dropped; an empty result or one longer than eight
        // characters gives null.
        return simplifiedVendor.filter(Char::isLetterOrDigit).takeIf { it.isNotEmpty() && it.length <= 8 }
    }

    /**
     * Trims, lowercases and keeps only letters and digits, so " .JPG " gives "jpg"; null input, an
     * empty result or one over eight characters gives null.
     */
    @Throws(IOException::class)
    fun sanitizeExtension(extension: String?): String? {
        val sanitized =
            extension
                ?.trim()
                ?.lowercase()
                ?.filter(Char::isLetterOrDigit)
                .orEmpty()
        return sanitized.takeIf { it.isNotEmpty() && it.length <= 8 }
    }
}
