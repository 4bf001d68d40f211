/*
 * Models an outcome as either Success, which carries data, or Error, which carries a message and a
 * code, and folds either one into a single value. Each subclass passes a fixed success flag and
 * its fields to the base constructor, so fold branches on the flag alone and needs no type check.
 * Success reports code 200; Error defaults to code 100.
 */
package app.result;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {

    /**
     * Set only by the subclass constructors: true for Success and false for Error.
     */
    public final boolean success;
    public final T data;
    public final String errorMessage;
    public final int errorCode;

    public Result(boolean success, T data, String errorMessage, int errorCode, DefaultConstructorMarker marker) {
        this.success = success;
        this.data = data;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    /**
     * Calls funSuccess with data when success is set; otherwise calls funError with errorMessage
     * and errorCode boxed as an Integer. Returns whichever result comes back. If either function
     * is null, checkNotNullParameter throws.
     */
    public final Object fold(Function1<? super T, ? extends Object> funSuccess, Function2<? super String, ? super Integer, ? extends Object> funError) {

        if (funSuccess == null) {
            Intrinsics.checkNotNullParameter(funSuccess, "funSuccess");
            throw null;
        }
        if (funError == null) {
            Intrinsics.checkNotNullParameter(funError, "funError");
            throw null;
        }

        boolean success = this.success;
        Object result;
        if (success) {
            result = funSuccess.invoke(data);
        } else {
            if (success) {
                throw new NoWhenBranchMatchedException();
            }
            result = funError.invoke(errorMessage, errorCode);
        }
        return result;
    }

    /**
     * Passes code 200 and a null message to the base, and also keeps the response as data.
     */
    public static final class Success<T> extends Result<T> {

        public final T response;

        public Success(T response) {
            super(true, response, null, 200, null);
            this.response = response;
        }

        /**
         * Two Success values are equal when their responses are equal by areEqual; a Success never
         * equals an Error.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Success) {
                    Success success = (Success) other;
                    if (Intrinsics.areEqual(response, success.response)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            Object obj = response;
            if (obj != null) {
                return obj.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "Success(response=" + response + ")";
        }
    }

    /**
     * Passes success false and null data to the base; its own message and code fields hold the
     * same values as the base fields.
     */
    public static final class Error<T> extends Result<T> {

        public final String errorMessage;
        public final int errorCode;

        public Error(String errorMessage, int errorCode) {
            super(false, null, errorMessage, errorCode, null);
            this.errorMessage = errorMessage;
            this.errorCode = errorCode;
        }

        /**
         * Uses error code 100 when no code is given.
         */
        public Error(String errorMessage) {
            this(errorMessage, 100);
        }

        // bit 2 of defaultsMask selects the default error code
        public Error(String errorMessage, int errorCode, int defaultsMask) {
            // For example, Error("x", 5, 2) gets code 100, while Error("x", 5, 0) keeps code 5;
            // other mask bits are ignored.
            this(errorMessage, (defaultsMask & 2) != 0 ? 100 : errorCode);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Error) {
                    Error error = (Error) other;
                    if (Intrinsics.areEqual(errorMessage, error.errorMessage)) {
                        if (errorCode == error.errorCode) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = errorMessage;
            // For example, a null message with code 100 hashes to 100, because Integer.hashCode
            // returns the value itself.
            return Integer.hashCode(errorCode) + ((str != null ? str.hashCode() : 0) * 31);
        }

        public String toString() {
            return "Error(errorMessage=" + errorMessage + ", errorCode=" + errorCode + ")";
        }
    }
}
