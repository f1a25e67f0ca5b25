package app.solronix.core.model

/** Kind of a circle, with its display label. */
enum class CircleType(val label: String) {
    GENERAL("General"),
    FRIENDS("Friends"),
    FAMILY("Family"),
    WORK("Work"),
    BUSINESS("Business"),
    CLASS("Class"),
}
