/*
 * Failure subtype that records the integer length given when it is constructed.
 */
package app.util;

import failure.Failure;

public final class ContentLengthException extends Failure {
    public final int length;

    public ContentLengthException(int i) {
        this.length = i;
    }
}
