/*
 * A single method taking a url, parameters and extra headers that returns an r9.b_2 or throws
 * RequestException.
 */
package app.request;

import java.util.Map;

public interface RequestExecutor {
    r9.b_2 execute(String url, q9.a_2 requestParams, Map additionalHeaders) throws RequestException;
}
