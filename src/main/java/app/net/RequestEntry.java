/*
 * Pairs an OkHttp Request with a ResponseHolder; both fields are public and final.
 */
package app.net;

import okhttp3.Request;

public final class RequestEntry {
    public final Request request;
    public final ResponseHolder holder;

    public RequestEntry(Request request, ResponseHolder holder) {
        this.request = request;
        this.holder = holder;
    }
}
