package app.data

/** A place as the location picker's rows read it from Java (FillFormFromDraft, InvokeWithText); query is what the row's button hands on. */
open class PlaceResult(
    @JvmField val name: String,
    @JvmField val address: String,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val query: String,
)
