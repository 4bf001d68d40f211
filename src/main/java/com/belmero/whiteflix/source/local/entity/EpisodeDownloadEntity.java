/*
 * Holds one episode's download record as an ObjectBox entity: the movie id it belongs to, its text
 * fields, the video link and the saved file's details. Objects are built through the mask
 * constructor, which replaces chosen arguments with defaults, and the no-argument form defaults
 * all of them. EpisodeDownloadEntityCursor reads every getter when storing a record and writes the
 * stored id back through setId. equals, hashCode and toString all cover the same twelve fields.
 */
package com.belmero.whiteflix.source.local.entity;

import app.download.dao.DownloadState;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity
public final class EpisodeDownloadEntity {

    /**
     * Stores every argument as given, nulls included, because defaults are applied only by the
     * mask constructor.
     */
    public EpisodeDownloadEntity( long movieID,  long id,  String title,  String detail,  String thumbnail,  long expiresIn,  int download,  String videoName,  String videoUrl, String filePath,  String fileId,   long fileSize) {

        this.movieID = movieID;
        this.id = id;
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
    }

    // Applies the default arguments selected by the bit mask.
    public EpisodeDownloadEntity(long movieID, long id, String title, String detail, String thumbnail, long expiresIn, int download, String videoName, String videoUrl, String filePath, String fileId, long fileSize, int mask, DefaultConstructorMarker marker) {
        // Each bit replaces one argument in order, from bit 1 for movieID through bit 2048 for
        // fileSize. For example, mask 68 (64+4) makes title empty and sets download to
        // DownloadState.HIDE.code, keeping the rest as passed.
        this((mask & 1) != 0 ? 0 : movieID, (mask & 2) != 0 ? 0 : id, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : detail, (mask & 16) != 0 ? "" : thumbnail, (mask & 32) != 0 ? 0 : expiresIn, (mask & 64) != 0 ? DownloadState.HIDE.code : download, (mask & 128) != 0 ? "" : videoName, (mask & 256) != 0 ? "" : videoUrl, (mask & 512) != 0 ? "" : filePath, (mask & 1024) != 0 ? "" : fileId, (mask & 2048) != 0 ? 0 : fileSize);
    }

    public EpisodeDownloadEntity() {
        // 4095 sets all twelve bits, so every value passed here is ignored: numbers become 0,
        // strings become empty (not null) and download becomes DownloadState.HIDE.code.
        this(0, 0, null, null, null, 0, 0, null, null, null, null, 0, 4095, null);
    }

    /**
     * 電影id
     */

    public long movieID;
    /**
     * 集数id
     */
    @Id(assignable = true)

    public long id;
    /**
     * 电影名称
     */

    public String title;
    /**
     * 电影详情
     */

    public String detail;
    /**
     * 电影封面
     */

    public String thumbnail;

    /**
     * Defaults to 0 through the mask constructor and, like every field, takes part in equals,
     * hashCode and toString.
     */
    public long expiresIn;
    /**
     * 下载状态
     */

    public int download;
    /**
     * 视频名称
     */

    public String videoName;
    /**
     * 视频链接
     */

    public String videoUrl;
    /**
     * 视频保存路径
     */

    public String filePath;
    /**
     * 文件id
     */

    public String fileId;
    /**
     * 文件大小
     */

    public long fileSize;

    /**
     * The cursor's put reads this as the id to store under, and with an assignable id a value of 0
     * asks the store for a new one.
     */
    public final long getId() {
        return this.id;
    }

    /**
     * The cursor calls this after a put, passing the id the store returned.
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final long getMovieID() {
        return this.movieID;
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

    /**
     * Holds a DownloadState code, which the no-argument constructor starts at
     * DownloadState.HIDE.code.
     */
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

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final String getFileId() {
        return this.fileId;
    }

    public final void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Changes the DownloadState code in memory only, and the database sees it only on the next
     * put.
     */
    public final void setDownload(int download) {
        this.download = download;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EpisodeDownloadEntity)) {
            return false;
        }
        EpisodeDownloadEntity that = (EpisodeDownloadEntity) other;
        // All twelve fields are compared, id and download state included, so two records for one
        // episode in different download states are not equal. Strings are compared null-safely.
        return this.movieID == that.movieID
                && this.id == that.id
                && Objects.equals(this.title, that.title)
                && Objects.equals(this.detail, that.detail)
                && Objects.equals(this.thumbnail, that.thumbnail)
                && this.expiresIn == that.expiresIn
                && this.download == that.download
                && Objects.equals(this.videoName, that.videoName)
                && Objects.equals(this.videoUrl, that.videoUrl)
                && Objects.equals(this.filePath, that.filePath)
                && Objects.equals(this.fileId, that.fileId)
                && this.fileSize == that.fileSize;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals, in the same order, multiplying by 31 at each step and
        // counting a null string as 0. Changing any field changes the hash, so an instance should
        // not be altered while it is held as a key in a hash-based collection.
        int result = Long.hashCode(this.movieID);
        result = result * 31 + Long.hashCode(this.id);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.detail != null ? this.detail.hashCode() : 0);
        result = result * 31 + (this.thumbnail != null ? this.thumbnail.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.expiresIn);
        result = result * 31 + Integer.hashCode(this.download);
        result = result * 31 + (this.videoName != null ? this.videoName.hashCode() : 0);
        result = result * 31 + (this.videoUrl != null ? this.videoUrl.hashCode() : 0);
        result = result * 31 + (this.filePath != null ? this.filePath.hashCode() : 0);
        result = result * 31 + (this.fileId != null ? this.fileId.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.fileSize);
        return result;
    }

    @Override
    public String toString() {
        // Lists all fields in declaration order. A no-argument instance prints as
        // EpisodeDownloadEntity(movieID=0, id=0, title=, detail=, ...), with empty strings left
        // blank.
        StringBuilder helper = new StringBuilder("EpisodeDownloadEntity(");
        helper.append("movieID=");
        helper.append(this.movieID);
        helper.append(", ");
        helper.append("id=");
        helper.append(this.id);
        helper.append(", ");
        helper.append("title=");
        helper.append(this.title);
        helper.append(", ");
        helper.append("detail=");
        helper.append(this.detail);
        helper.append(", ");
        helper.append("thumbnail=");
        helper.append(this.thumbnail);
        helper.append(", ");
        helper.append("expiresIn=");
        helper.append(this.expiresIn);
        helper.append(", ");
        helper.append("download=");
        helper.append(this.download);
        helper.append(", ");
        helper.append("videoName=");
        helper.append(this.videoName);
        helper.append(", ");
        helper.append("videoUrl=");
        helper.append(this.videoUrl);
        helper.append(", ");
        helper.append("filePath=");
        helper.append(this.filePath);
        helper.append(", ");
        helper.append("fileId=");
        helper.append(this.fileId);
        helper.append(", ");
        helper.append("fileSize=");
        helper.append(this.fileSize);
        helper.append(")");
        return helper.toString();
    }
}
