/*
 * An ObjectBox cursor that writes MoviesDownloadEntity records into the store. The static property
 * ids are read once from MoviesDownloadEntityInfo. The nested Factory lets the store build a
 * cursor for a given transaction and native cursor handle. put sends the entity's nine strings and
 * three numbers to the native cursor in three batches, then stores the resulting key back on the
 * entity.
 */
package com.belmero.whiteflix.source.local.entity;

import app.data.local.objectbox.MoviesDownloadEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MoviesDownloadEntityCursor extends Cursor<MoviesDownloadEntity> {
    /**
     * Each constant is the numeric property id the native layer uses to place the value that put
     * passes with it.
     */
    public static final int detailProperty = MoviesDownloadEntityInfo.detail.id;
    public static final int downloadProperty = MoviesDownloadEntityInfo.download.id;
    public static final int expiresInProperty = MoviesDownloadEntityInfo.expiresIn.id;
    public static final int fileIdProperty = MoviesDownloadEntityInfo.fileId.id;
    public static final MoviesDownloadEntityInfo.MoviesDownloadIdGetter idGetter = MoviesDownloadEntityInfo.__ID_GETTER;
    public static final int fileSizeProperty = MoviesDownloadEntityInfo.fileSize.id;
    public static final int filePathProperty = MoviesDownloadEntityInfo.filePath.id;
    public static final int typeProperty = MoviesDownloadEntityInfo.type.id;
    public static final int videoNameProperty = MoviesDownloadEntityInfo.videoName.id;
    public static final int testProperty = MoviesDownloadEntityInfo.test.id;
    public static final int videoUrlProperty = MoviesDownloadEntityInfo.videoUrl.id;
    public static final int thumbnailProperty = MoviesDownloadEntityInfo.thumbnail.id;
    public static final int titleProperty = MoviesDownloadEntityInfo.title.id;

    public static final class Factory implements CursorFactory<MoviesDownloadEntity> {
        @Override
        public Cursor<MoviesDownloadEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MoviesDownloadEntityCursor(tx, cursor, boxStore);
        }
    }

    public MoviesDownloadEntityCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, MoviesDownloadEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MoviesDownloadEntity moviesDownloadEntity) {
        return idGetter.getId(moviesDownloadEntity);
    }

    @Override
    public final long put(MoviesDownloadEntity moviesDownloadEntity) {
        // A null string is paired with property id 0, and the native cursor skips any pair whose
        // id is 0, so that property is left out rather than written.
        String type = moviesDownloadEntity.getType();
        int typeId = type != null ? typeProperty : 0;
        String title = moviesDownloadEntity.getTitle();
        int titleId = title != null ? titleProperty : 0;
        String detail = moviesDownloadEntity.getDetail();
        int detailId = detail != null ? detailProperty : 0;
        String thumbnail = moviesDownloadEntity.getThumbnail();
        // The first batch carries flag 1, which opens the record, and sends type, title, detail
        // and thumbnail.
        Cursor.collect400000(this.cursor, 0, 1, typeId, type, titleId, title, detailId, detail, thumbnail != null ? thumbnailProperty : 0, thumbnail);
        String videoName = moviesDownloadEntity.getVideoName();
        int videoNameId = videoName != null ? videoNameProperty : 0;
        String videoUrl = moviesDownloadEntity.getVideoUrl();
        int videoUrlId = videoUrl != null ? videoUrlProperty : 0;
        String filePath = moviesDownloadEntity.getFilePath();
        int filePathId = filePath != null ? filePathProperty : 0;
        String fileId = moviesDownloadEntity.getFileId();
        int fileIdPropertyId = fileId != null ? fileIdProperty : 0;
        // The middle batch carries flag 0 and adds the next four strings to the same open record.
        Cursor.collect400000(this.cursor, 0, 0, videoNameId, videoName, videoUrlId, videoUrl, filePathId, filePath, fileIdPropertyId, fileId);
        String test = moviesDownloadEntity.getTest();
        int testId = test != null ? testProperty : 0;
        long id = moviesDownloadEntity.getId();
        long expiresIn = moviesDownloadEntity.getExpiresIn();
        long fileSize = moviesDownloadEntity.getFileSize();
        // download is an int field, so it is widened to travel in one of the call's long slots.
        long download = (long) moviesDownloadEntity.getDownload();
        // The closing call carries flag 2 and the entity's current id. It adds test and the three
        // numbers, fills every unused slot with property id 0, and returns the key the record was
        // stored under, which is newly assigned when id was 0.
        long newId = Cursor.collect313311(this.cursor, id, 2, testId, test, 0, null, 0, null, 0, null, expiresInProperty, expiresIn, fileSizeProperty, fileSize, downloadProperty, download, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // Writing the key back means a later put of this same object overwrites this record
        // instead of adding a second one.
        moviesDownloadEntity.setId(newId);
        return newId;
    }
}
