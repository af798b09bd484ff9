/*
 * A checked exception with an optional message or cause, thrown by RequestExecutor.execute.
 */
package app.request;

public final class RequestException extends Exception {
    public RequestException() {
    }

    public RequestException(String message) {
        super(message);
    }

    public RequestException(Throwable cause) {
        super(cause);
    }
}
