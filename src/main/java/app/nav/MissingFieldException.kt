/*
 * Reports the required fields missing for a serial name, building a singular or plural message
 * from the list size.
 */
package app.nav

class MissingFieldException : SerializationException {
    val missingFields: ArrayList<String>

    constructor(missingFields: ArrayList<String>, message: String?, cause: MissingFieldException?) : super(message, cause) {
        this.missingFields = missingFields
    }

    /**
     * A one-item list gives Field 'id' is required…, while two items give Fields [id, name]… via
     * the list's toString. An empty list takes the plural branch.
     */
    constructor(serialName: String, missingFields: ArrayList<String>) : this(missingFields, if (missingFields.size == 1) {
            "Field '" + missingFields[0] + "' is required for type with serial name '" + serialName + "', but it was missing"
        } else {
            "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing"
        }, null)
}
