/*
 * Gson-mapped pair of a status flag and a message, with value equality and hashing over both
 * fields so instances with the same flag and message compare and hash alike.
 */
package app.dao.status;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AllStatusDao {
    @SerializedName("status")
    public Boolean status;
    @SerializedName("message")
    public String message;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AllStatusDao) {
                AllStatusDao other = (AllStatusDao) o;
                // areEqual is null-safe and treats two nulls as equal, so fields absent on both
                // sides still match.
                if (Intrinsics.areEqual(status, other.status) && Intrinsics.areEqual((Object) message, (Object) other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Boolean status = this.status;
        // A null field counts as 0; e.g. status true, message null gives 1231 * 31 + 0 = 38161.
        int result = (status != null ? status.hashCode() : 0) * 31;
        String message = this.message;
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("AllStatusDao(status=").append(status).append(", message=").append(message)
                .append(")").toString();
    }
}
