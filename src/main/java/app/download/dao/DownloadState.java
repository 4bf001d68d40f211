package app.download.dao;

public enum DownloadState {
    SERVER(1),
    LOCAL(2),
    LOADING(3),
    FAILED(4),
    HIDE(5);

    /**
     * Codes run from 1 to 5 in declaration order, and none is zero.
     */
    public final int code;

    /** The same code, under the name the list items read. */
    public final int state;

    DownloadState(int code) {
        this.code = code;
        this.state = code;
    }

    public final int getCode() {
        return code;
    }
}
