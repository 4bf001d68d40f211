/*
 * Holds the error text that Gson reads from the JSON key message, with value equality over that
 * one field.
 */
package app.model.error;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorModel {
    @SerializedName("message") public String errorMessage = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorModel) {
                ErrorModel errormodel = (ErrorModel)obj;
                // Intrinsics.areEqual is null-safe, so two models whose messages are both null
                // count as equal.
                if (Intrinsics.areEqual(this.errorMessage, errormodel.errorMessage)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String s = this.errorMessage;
        // A null message hashes to 0, which keeps this in line with equals treating two nulls as
        // equal.
        return s != null ? s.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ErrorModel(message=");
        sb.append(this.errorMessage);
        sb.append(")");
        return sb.toString();
    }
}
