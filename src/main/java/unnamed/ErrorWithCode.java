/*
 * Checked exception that carries an integer code alongside the usual message and cause.
 */
package unnamed;

public final class ErrorWithCode extends Exception {
    public final int code;

    public ErrorWithCode(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
