/*
 * Android platform version checks: a test for API 35, or for an API 34 preview build, and an
 * object initializer that queries SdkExtensions on API 30 and above.
 */
package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object VersionCheck {

    fun isAtLeastVanillaIceCream(): Boolean {
        return if (Build.VERSION.SDK_INT >= 35) {
            true
        } else {
            // On an API 34 preview build, the codename is compared case-insensitively in lexical
            // order, so any codename sorting at or after VanillaIceCream counts. Release builds,
            // whose codename is REL, are excluded.
            return Build.VERSION.SDK_INT >= 34 && ("REL" != Build.VERSION.CODENAME &&
                    Build.VERSION.CODENAME.uppercase(Locale.ROOT)
                        .compareTo("VanillaIceCream".uppercase(Locale.ROOT)) >= 0)
        }
    }

    object ExtensionLoader {
        fun checkExtensionVersion(extension: Int) {
            SdkExtensions.getExtensionVersion(extension)
        }
    }

    // Queries the SDK extension versions up front on devices that provide SdkExtensions.
    init {
        // SdkExtensions exists only from API 30, so each query is guarded by that level.
        if (Build.VERSION.SDK_INT >= 30 /* Build.VERSION_CODES.R */) {
            ExtensionLoader.checkExtensionVersion(Build.VERSION_CODES.R)
        }

        if (Build.VERSION.SDK_INT >= 30 /* Build.VERSION_CODES.R */) {
            ExtensionLoader.checkExtensionVersion(Build.VERSION_CODES.R + 1)
        }

        if (Build.VERSION.SDK_INT >= 30 /* Build.VERSION_CODES.R */) {
            ExtensionLoader.checkExtensionVersion(Build.VERSION_CODES.R + 3)
        }

        if (Build.VERSION.SDK_INT >= 30 /* Build.VERSION_CODES.R */) {
            ExtensionLoader.checkExtensionVersion(1000000)
        }
    }
}
