/*
 * Unchecked exception holding an integer response code, set at construction and read with
 * getResponseCode.
 */
package tech.dravebex.common.exceptions;

public class InAppException extends RuntimeException {

    private int responseCode;

    public InAppException(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
