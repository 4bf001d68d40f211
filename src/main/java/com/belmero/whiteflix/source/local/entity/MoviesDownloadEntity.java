/*
 * An ObjectBox entity that stores one downloaded movie record: its text details, the video and
 * file locations, the file size, a numeric expiry value and an int download code. The full
 * constructor rejects null for any string parameter. The masked constructor swaps in defaults for
 * the parameters whose bit is set, and the no-argument constructor defaults them all.
 * MoviesDownloadEntityCursor reads each field through the getters when it stores a record, then
 * writes the assigned key back through setId. equals, hashCode and toString cover all thirteen
 * fields, id included.
 */
package com.belmero.whiteflix.source.local.entity;

import app.download.dao.DownloadState;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity
public final class MoviesDownloadEntity {

    /**
     * The id is assignable, so ObjectBox keeps a nonzero id set here as the record's key instead
     * of choosing one. An id of 0 still asks the store to assign a new key, which put then writes
     * back through setId.
     */
    @Id(assignable = true)
    public long id;
    public String type;
    public String title;
    public String detail;
    public String thumbnail;
    public long expiresIn;
    /**
     * Holds a download state code; the defaulting constructors set it to DownloadState.HIDE.code.
     */
    public int download;
    public String videoName;
    public String videoUrl;
    public String filePath;
    public String fileId;
    public long fileSize;
    public String test;

    /**
     * All nine string parameters are checked before any field is set, so a null argument leaves no
     * partly filled object. Intrinsics.checkNotNullParameter throws with the parameter's name, so
     * the throw null after each check is never reached. The numeric parameters accept any value,
     * zero and negatives included.
     */
    public MoviesDownloadEntity(long id, String type, String title, String detail, String thumbnail, long expiresIn, int download, String videoName, String videoUrl, String filePath, String fileId, long fileSize, String test) {
        if (type == null) {
            Intrinsics.checkNotNullParameter(type, "type");
            throw null;
        }
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        }
        if (detail == null) {
            Intrinsics.checkNotNullParameter(detail, "detail");
            throw null;
        }
        if (thumbnail == null) {
            Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
            throw null;
        }
        if (videoName == null) {
            Intrinsics.checkNotNullParameter(videoName, "videoName");
            throw null;
        }
        if (videoUrl == null) {
            Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
            throw null;
        }
        if (filePath == null) {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            throw null;
        }
        if (fileId == null) {
            Intrinsics.checkNotNullParameter(fileId, "fileId");
            throw null;
        }
        if (test == null) {
            Intrinsics.checkNotNullParameter(test, "test");
            throw null;
        }
        this.id = id;
        this.type = type;
        this.title = title;
        this.detail = detail;
        this.thumbnail = thumbnail;
        this.expiresIn = expiresIn;
        this.download = download;
        this.videoName = videoName;
        this.videoUrl = videoUrl;
        this.filePath = filePath;
        this.fileId = fileId;
        this.fileSize = fileSize;
        this.test = test;
    }

    // Each bit of the mask selects the default value for the matching parameter.
    public MoviesDownloadEntity(long id, String type, String title, String detail, String thumbnail, long expiresIn, int download, String videoName, String videoUrl, String filePath, String fileId, long fileSize, String test, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets bits 2 and 4, so type and title become empty strings and the other
        // eleven arguments pass through as given. Numbers default to 0, and download defaults to
        // DownloadState.HIDE.code. String defaults are empty strings, not null, so every masked
        // string passes the null checks in the main constructor.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : type, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : detail, (mask & 16) != 0 ? "" : thumbnail, (mask & 32) != 0 ? 0 : expiresIn, (mask & 64) != 0 ? DownloadState.HIDE.code : download, (mask & 128) != 0 ? "" : videoName, (mask & 256) != 0 ? "" : videoUrl, (mask & 512) != 0 ? "" : filePath, (mask & 1024) != 0 ? "" : fileId, (mask & 2048) != 0 ? 0 : fileSize, (mask & 4096) != 0 ? "" : test);
    }

    public MoviesDownloadEntity() {
        // 8191 is 2^13 − 1, so all thirteen bits are set and every argument here is replaced. The
        // nulls become empty strings and never reach the null checks. The zeros stay zero, except
        // download, which becomes DownloadState.HIDE.code.
        this(0, null, null, null, null, 0, 0, null, null, null, null, 0, null, 8191, null);
    }

    public final long getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final long getExpiresIn() {
        return this.expiresIn;
    }

    public final int getDownload() {
        return this.download;
    }

    public final String getVideoName() {
        return this.videoName;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getFileId() {
        return this.fileId;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final String getTest() {
        return this.test;
    }

    /**
     * Rejects null the same way the constructor does, so fileId keeps holding a string;
     * setFilePath applies the same check.
     */
    public final void setFileId(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        this.fileId = str;
    }

    public final void setDownload(int i) {
        this.download = i;
    }

    /**
     * MoviesDownloadEntityCursor.put calls this to store the key the record was saved under.
     */
    public final void setId(long j) {
        this.id = j;
    }

    public final void setFilePath(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        this.filePath = str;
    }

    public final void setFileSize(long j) {
        this.fileSize = j;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MoviesDownloadEntity(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", expiresIn=");
        sb.append(this.expiresIn);
        sb.append(", download=");
        sb.append(this.download);
        sb.append(", videoName=");
        sb.append(this.videoName);
        sb.append(", videoUrl=");
        sb.append(this.videoUrl);
        sb.append(", filePath=");
        sb.append(this.filePath);
        sb.append(", fileId=");
        sb.append(this.fileId);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", test=");
        sb.append(this.test);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the usual multiply-by-31 step, and a null
        // string adds 0. It uses the same thirteen fields as equals, so equal entities hash
        // equally. Example: for id 1, result starts at 1 * 31 = 31, and an empty type adds 0,
        // giving (31 + 0) * 31 = 961 before title is added.
        int result = Long.hashCode(this.id) * 31;
        String type = this.type;
        int i = 0;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String detail = this.detail;
        result = (result + (detail != null ? detail.hashCode() : 0)) * 31;
        String thumbnail = this.thumbnail;
        // expiresIn and download sit between thumbnail and videoName in declaration order, so they
        // are folded into this one expression.
        result = (((result + (thumbnail != null ? thumbnail.hashCode() : 0)) * 31 + Long.hashCode(this.expiresIn)) * 31
                + Integer.hashCode(this.download)) * 31;
        String videoName = this.videoName;
        result = (result + (videoName != null ? videoName.hashCode() : 0)) * 31;
        String videoUrl = this.videoUrl;
        result = (result + (videoUrl != null ? videoUrl.hashCode() : 0)) * 31;
        String filePath = this.filePath;
        result = (result + (filePath != null ? filePath.hashCode() : 0)) * 31;
        String fileId = this.fileId;
        result = ((result + (fileId != null ? fileId.hashCode() : 0)) * 31 + Long.hashCode(this.fileSize)) * 31;
        String test = this.test;
        // test is added last with no multiply after it, which ends the chain.
        if (test != null) {
            i = test.hashCode();
        }
        return result + i;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference gives true at once. Otherwise the other object must be a
        // MoviesDownloadEntity that matches on every field, id included, so two records with the
        // same content but different keys are unequal. Intrinsics.areEqual counts two null strings
        // as equal. null or any other type gives false.
        if (this != obj) {
            if (obj instanceof MoviesDownloadEntity) {
                MoviesDownloadEntity other = (MoviesDownloadEntity) obj;
                if (this.id == other.id && Intrinsics.areEqual((Object) this.type, (Object) other.type) && Intrinsics.areEqual((Object) this.title, (Object) other.title) && Intrinsics.areEqual((Object) this.detail, (Object) other.detail) && Intrinsics.areEqual((Object) this.thumbnail, (Object) other.thumbnail) && this.expiresIn == other.expiresIn && this.download == other.download && Intrinsics.areEqual((Object) this.videoName, (Object) other.videoName) && Intrinsics.areEqual((Object) this.videoUrl, (Object) other.videoUrl) && Intrinsics.areEqual((Object) this.filePath, (Object) other.filePath) && Intrinsics.areEqual((Object) this.fileId, (Object) other.fileId) && this.fileSize == other.fileSize && Intrinsics.areEqual((Object) this.test, (Object) other.test)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
