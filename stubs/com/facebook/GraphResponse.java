// Stand-in for the Facebook SDK's GraphResponse (the Graph API is Facebook's server): the raw JSON
// of an answer.
package com.facebook;

public final class GraphResponse {
    private final String rawResponse;

    public GraphResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getRawResponse() {
        return rawResponse;
    }
}
