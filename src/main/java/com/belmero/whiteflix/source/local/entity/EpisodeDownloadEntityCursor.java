/*
 * Moves EpisodeDownloadEntity objects in and out of ObjectBox's native storage. The static block
 * copies each property's numeric id from EpisodeDownloadEntityInfo once, when the class loads. put
 * uses those ids to label values, and the nested factory lets the store build a cursor bound to a
 * given transaction.
 */
package com.belmero.whiteflix.source.local.entity;

import app.data.local.objectbox.EpisodeDownloadEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class EpisodeDownloadEntityCursor extends Cursor<EpisodeDownloadEntity> {
    /**
     * Reads an entity's id on behalf of the base Cursor, and getId just delegates to it.
     */
    public static final EpisodeDownloadEntityInfo.EpisodeDownloadIdGetter idGetter = EpisodeDownloadEntityInfo.__ID_GETTER;
    public static final int fileSizeProperty;
    public static final int downloadProperty;
    public static final int expiresInProperty;
    public static final int filePathProperty;
    public static final int thumbnailProperty;
    public static final int detailProperty;
    public static final int fileIdProperty;
    public static final int movieIdProperty;
    public static final int titleProperty;
    public static final int videoUrlProperty;
    public static final int videoNameProperty;

    static {
        // The property ids come from the schema info, so they stay in step with it without being
        // written in as numbers.
        movieIdProperty = EpisodeDownloadEntityInfo.movieID.id;
        titleProperty = EpisodeDownloadEntityInfo.title.id;
        detailProperty = EpisodeDownloadEntityInfo.detail.id;
        thumbnailProperty = EpisodeDownloadEntityInfo.thumbnail.id;
        expiresInProperty = EpisodeDownloadEntityInfo.expiresIn.id;
        downloadProperty = EpisodeDownloadEntityInfo.download.id;
        videoNameProperty = EpisodeDownloadEntityInfo.videoName.id;
        videoUrlProperty = EpisodeDownloadEntityInfo.videoUrl.id;
        filePathProperty = EpisodeDownloadEntityInfo.filePath.id;
        fileIdProperty = EpisodeDownloadEntityInfo.fileId.id;
        fileSizeProperty = EpisodeDownloadEntityInfo.fileSize.id;
    }

    @Override
    public final long getId(EpisodeDownloadEntity entity) {
        return idGetter.getId(entity);
    }

    // Writes the entity in two native batches and stores the id returned by the second one.
    @Override
    public final long put(EpisodeDownloadEntity entity) {
        String title = entity.getTitle();
        // A null string is sent with property id 0, which makes the native side skip that slot: a
        // null title, for example, leaves titleId at 0.
        int titleId = title != null ? titleProperty : 0;
        String detail = entity.getDetail();
        int detailId = detail != null ? detailProperty : 0;
        String thumbnail = entity.getThumbnail();
        int thumbnailId = thumbnail != null ? thumbnailProperty : 0;
        String videoName = entity.getVideoName();
        int videoNameId = videoName != null ? videoNameProperty : 0;
        // In the first call, id 0 with flag 1 opens a multi-part put and carries four of the
        // strings.
        collect400000(cursor, 0L, 1, titleId, title, detailId, detail, thumbnailId, thumbnail, videoNameId, videoName);
        String videoUrl = entity.getVideoUrl();
        int videoUrlId = videoUrl != null ? videoUrlProperty : 0;
        String filePath = entity.getFilePath();
        int filePathId = filePath != null ? filePathProperty : 0;
        String fileId = entity.getFileId();
        int fileIdId = fileId != null ? fileIdProperty : 0;
        // In the second call, flag 2 completes the put under entity.getId(). The three longs and
        // download are written whatever their value, and unused slots get property id 0. It
        // returns the stored id, which is newly assigned when the entity's id was 0.
        long id = collect313311(cursor, entity.getId(), 2, videoUrlId, videoUrl, filePathId, filePath, fileIdId, fileId, 0, null, movieIdProperty, entity.getMovieID(), expiresInProperty, entity.getExpiresIn(), fileSizeProperty, entity.getFileSize(), downloadProperty, entity.getDownload(), 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        // Writing the id back means a later put of the same object updates this row instead of
        // adding another one.
        entity.setId(id);
        return id;
    }

    public EpisodeDownloadEntityCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        super(tx, cursorHandle, EpisodeDownloadEntityInfo.__INSTANCE, boxStore);
    }

    /**
     * Handed to the store so it can create a cursor of this type for each transaction and cursor
     * handle.
     */
    public static final class EpisodeDownloadEntityCursorFactory implements CursorFactory<EpisodeDownloadEntity> {
        @Override
        public Cursor<EpisodeDownloadEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForInternalUseOnly) {
            return new EpisodeDownloadEntityCursor(tx, cursorHandle, boxStoreForInternalUseOnly);
        }
    }
}
