/*
 * Holds an HTTP response as a status code, a header list and the body bytes. Equality and the hash
 * cover all three fields, and toString shows the status by the name HttpStatus gives it.
 */
package net;

import text.StringFormatter;

import runtime2.HttpStatus;

import java.util.ArrayList;
import java.util.Arrays;

public final class HttpResponse2 {
    public short status;
    public ArrayList headers;
    public byte[] body;

    public HttpResponse2() {
        throw null;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof HttpResponse2) {
            HttpResponse2 value = (HttpResponse2) other;
            // Arrays.equals compares the body by content; equals on the array itself would only
            // compare references.
            return this.status == value.status && this.headers.equals(value.headers) && Arrays.equals(this.body, value.body);
        }
        return false;
    }

    public final int hashCode() {
        // Equals 31*(31*statusHash + headersHash) + bodyHash, built from the same three fields
        // that equals compares. For example, a status hash of 1 with header and body hashes of 0
        // gives 961.
        return Arrays.hashCode(this.body) + ((this.headers.hashCode() + (Short.hashCode(this.status) * 31)) * 31);
    }

    public final String toString() {
        short s = this.status;
        String name = HttpStatus.toName(s);
        String arrays = Arrays.toString(this.body);
        StringBuilder sb = StringFormatter.concat("HttpResponse(status=", name, ", headers=");
        sb.append(this.headers);
        sb.append(", body=");
        sb.append(arrays);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Leaves every field at its default: status 0, headers and body null.
     */
    public HttpResponse2(int i) {
    }
}
