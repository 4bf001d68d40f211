/*
 * Marker types for an HTTP call and for factories that create calls.
 */
package download.http;

public interface HttpCall {
    interface CallFactory {}
}
