/*
 * Unchecked exception that carries an integer error code for callers to read back with getErrCode.
 */
package tech.dravebex.common.exceptions;

/**
 * Проброс кода ошибки
 */

public class ErrorCodeException extends RuntimeException {

    private int errCode;

    public ErrorCodeException(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
