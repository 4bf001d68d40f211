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

    DownloadState(int code) {
        this.code = code;
    }
}
