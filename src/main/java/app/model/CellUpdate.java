/*
 * Pairs a puzzle id with its status string. Both are fixed at construction and read back only
 * through the getters.
 */
package app.model;

/**
 * A puzzle status read from a config line: code is the puzzle id, status its "0", "1" or "2".
 */
public class CellUpdate {
    private final String code;
    private final String status;

    public CellUpdate(String code, String status, String value) {
        this.code = code;
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }
}
