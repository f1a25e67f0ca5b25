/*
 * Value type that pairs a response status with the wait, in milliseconds, before the next request.
 * It defines equality, hashing and a string form over both fields.
 */
package transport.backend;

import strings.LongAppender;

public final class BackendResponse extends BackendResponseBase {
    public final BackendResponseBase.Status status;
    public final long nextRequestWaitMillis;

    public BackendResponse(BackendResponseBase.Status status, long nextRequestWaitMillis) {
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override // transport.backend.BackendResponseBase
    public BackendResponseBase.Status getStatus() {
        return this.status;
    }

    @Override // transport.backend.BackendResponseBase
    public long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BackendResponseBase with an equal status and the same wait compares equal, not only
        // this class.
        if (obj instanceof BackendResponseBase) {
            BackendResponseBase response = (BackendResponseBase) obj;
            if (this.status.equals(response.getStatus()) && this.nextRequestWaitMillis == response.getNextRequestWaitMillis()) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        int iHashCode = (this.status.hashCode() ^ 1000003) * 1000003;
        long j = this.nextRequestWaitMillis;
        // Folds the long into an int the same way Long.hashCode does, by XORing the high and low
        // 32 bits. For example, a wait of 5000 contributes 5000, which is then XORed with the
        // status part.
        return ((int) (j ^ (j >>> 32))) ^ iHashCode;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("BackendResponse{status=").append(this.status).append(", nextRequestWaitMillis=");
        // LongAppender appends the wait value and the closing brace to the builder.
        return LongAppender.appendWithSuffix(this.nextRequestWaitMillis, "}", builder);
    }
}
