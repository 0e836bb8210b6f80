/*
 * Unchecked error raised when a request is attempted without network.
 */
package com.obmetia.songfu.common.http;

public class NoNetWorkException extends RuntimeException {
    public NoNetWorkException() {
    }

    public NoNetWorkException(String message) {
        super(message);
    }
}
