/*
 * An IOException for failed HTTP requests that keeps the status code and adds it to the message.
 * The shorter constructors fill in a default message and no cause.
 */
package image.options;

import java.io.IOException;

public final class HttpException extends IOException {
    private final int statusCode;

    public HttpException(int i) {
        this("Http request failed", i);
    }

    public HttpException(String str, int i) {
        this(str, i, null);
    }

    public HttpException(String message, int statusCode2, Throwable cause) {
        // For example, the default message with 404 becomes "Http request failed, status code:
        // 404".
        super(message + ", status code: " + statusCode2, cause);
        this.statusCode = statusCode2;
    }
}
