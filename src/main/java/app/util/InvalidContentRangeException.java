/*
 * Transfer failure whose message is the given text after a fixed invalid-content-range prefix.
 */
package app.util;

public final class InvalidContentRangeException extends TransferException {
    public InvalidContentRangeException(String str, TransferRequest spec) {
        super("Invalid content range: " + str);
    }
}
