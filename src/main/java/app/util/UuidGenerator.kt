/*
 * Supplies session, request and call identifiers, each a fresh random UUID in its standard string
 * form.
 */
package app.util

import java.util.UUID

class UuidGenerator : IdGenerator {
    override fun newSessionId(): String = UUID.randomUUID().toString()

    override fun newRequestId(): String = UUID.randomUUID().toString()

    override fun newCallId(): String = UUID.randomUUID().toString()
}
