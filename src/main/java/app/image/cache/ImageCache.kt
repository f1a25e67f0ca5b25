/*
 * Defines a bitmap cache looked up by a key made of a string plus string extras, where each hit
 * returns a bitmap with extras of any type. Key is Parcelable: it writes the key string, the
 * extras count, then each name and value in turn, and its creator reads them back in that order.
 * Both types are data classes, so equality and hashing cover every field, extras included.
 */
package app.image.cache

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

/**
 * Interface for a [Bitmap] cache.
 */
interface ImageCache {

    /**
     * Get the [Value] from the cache for [key].
     */
    operator fun get(key: Key): Value?

    /**
     * Set the [Value] for the [key] in the cache.
     */
    operator fun set(key: Key, value: Value)

    /**
     * Trim the internal cache to the given level.
     */
    fun trimMemory(level: Int)

    /**
     * Clear the cache.
     */
    fun clear()

    /**
     * Two keys with the same string but different extras are different cache entries, because
     * extras take part in equality.
     */
    data class Key(
        val key: String,
        val extras: Map<String, String>,
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            // The count comes before the pairs so createFromParcel knows how many to read; for
            // example, two extras write 2 and then four strings.
            dest.writeInt(extras.size)
            extras.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeString(value)
            }
        }

        companion object {
            @Deprecated("Deprecated in Java", ReplaceWith("null"))
            @JvmField
            val CREATOR = object : Parcelable.Creator<Key> {

                override fun createFromParcel(source: Parcel): Key {
                    // Each non-null assertion throws if the parcel holds a null string where
                    // writeToParcel wrote one.
                    val key = source.readString()!!
                    val extrasSize = source.readInt()
                    // LinkedHashMap keeps the pairs in the order they were written, and extrasSize
                    // sets its initial capacity.
                    val extras = LinkedHashMap<String, String>(extrasSize)
                    repeat(extrasSize) {
                        val extrasKey = source.readString()!!
                        val extrasValue = source.readString()!!
                        extras[extrasKey] = extrasValue
                    }
                    return Key(key, extras)
                }

                override fun newArray(size: Int) = arrayOfNulls<Key?>(size)
            }
        }
    }

    /**
     * Unlike Key, Value is not Parcelable.
     */
    data class Value(
        val bitmap: Bitmap,
        val extras: Map<String, Any>,
    )
}
