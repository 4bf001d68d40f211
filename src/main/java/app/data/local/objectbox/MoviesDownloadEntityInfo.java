/*
 * Describes the MoviesDownloadEntity type to ObjectBox: its entity name, Java class, cursor
 * factory, id getter and thirteen Property descriptors. The static block builds the descriptors
 * once, and they are then shared through static fields and __ALL_PROPERTIES. Unlike the episode
 * entity, this one has no movieID property, and its id descriptor comes first.
 */
package app.data.local.objectbox;

import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntity;
import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntityCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MoviesDownloadEntityInfo implements EntityInfo<MoviesDownloadEntity> {
    public static final Class<MoviesDownloadEntity> __ENTITY_CLASS = MoviesDownloadEntity.class;
    public static final CursorFactory<MoviesDownloadEntity> __CURSOR_FACTORY = new MoviesDownloadEntityCursor.Factory();
    public static final MoviesDownloadIdGetter __ID_GETTER = new MoviesDownloadIdGetter();
    /**
     * Every Property built in the static block takes __INSTANCE as its owner. Static initialisers
     * run in source order, so this field must come before that block.
     */
    public static final MoviesDownloadEntityInfo __INSTANCE = new MoviesDownloadEntityInfo();
    public static final Property<MoviesDownloadEntity> download;
    public static final Property<MoviesDownloadEntity> expiresIn;
    public static final Property<MoviesDownloadEntity> fileId;
    public static final Property<MoviesDownloadEntity> fileSize;
    public static final Property<MoviesDownloadEntity> filePath;
    public static final Property<MoviesDownloadEntity> id;
    public static final Property<MoviesDownloadEntity> test;
    public static final Property<MoviesDownloadEntity> title;
    public static final Property<MoviesDownloadEntity> videoUrl;
    public static final Property<MoviesDownloadEntity> thumbnail;
    public static final Property<MoviesDownloadEntity> type;
    public static final Property<MoviesDownloadEntity> videoName;
    public static final Property<MoviesDownloadEntity> detail;
    public static final Property<MoviesDownloadEntity>[] __ALL_PROPERTIES;

    static {
        // The id property takes ordinal 0 and model property id 22, and true plus "id" mark it as
        // the identifier with that database name. MoviesDownloadIdGetter returns the same value.
        Property<MoviesDownloadEntity> fVar = new Property<>(__INSTANCE, 0, 22, Long.TYPE, "id", true, "id");
        id = fVar;
        // The ordinal and the model property id are separate numbers. Ordinals run 0 to 12 in
        // sequence, while the model ids jump, for example 1 for type and 30 for test. Only the
        // ordinal ties a property to its array slot.
        Property<MoviesDownloadEntity> fVar2 = new Property<>(__INSTANCE, 1, 1, String.class, "type");
        type = fVar2;
        Property<MoviesDownloadEntity> fVar3 = new Property<>(__INSTANCE, 2, 3, String.class, "title");
        title = fVar3;
        Property<MoviesDownloadEntity> fVar4 = new Property<>(__INSTANCE, 3, 4, String.class, "detail");
        detail = fVar4;
        Property<MoviesDownloadEntity> fVar5 = new Property<>(__INSTANCE, 4, 5, String.class, "thumbnail");
        thumbnail = fVar5;
        Property<MoviesDownloadEntity> fVar6 = new Property<>(__INSTANCE, 5, 23, Long.TYPE, "expiresIn");
        expiresIn = fVar6;
        // download is stored as an int, while id, expiresIn and fileSize are long.
        Property<MoviesDownloadEntity> fVar7 = new Property<>(__INSTANCE, 6, 14, Integer.TYPE, "download");
        download = fVar7;
        Property<MoviesDownloadEntity> fVar8 = new Property<>(__INSTANCE, 7, 24, String.class, "videoName");
        videoName = fVar8;
        Property<MoviesDownloadEntity> fVar9 = new Property<>(__INSTANCE, 8, 25, String.class, "videoUrl");
        videoUrl = fVar9;
        Property<MoviesDownloadEntity> fVar10 = new Property<>(__INSTANCE, 9, 26, String.class, "filePath");
        filePath = fVar10;
        Property<MoviesDownloadEntity> fVar11 = new Property<>(__INSTANCE, 10, 27, String.class, "fileId");
        fileId = fVar11;
        Property<MoviesDownloadEntity> fVar12 = new Property<>(__INSTANCE, 11, 29, Long.TYPE, "fileSize");
        fileSize = fVar12;
        Property<MoviesDownloadEntity> fVar13 = new Property<>(__INSTANCE, 12, 30, String.class, "test");
        test = fVar13;
        // The elements are in ordinal order 0 to 12, so a property's ordinal is its index here. A
        // new property needs ordinal 13 and must be appended.
        Property<MoviesDownloadEntity>[] fVarArr = new Property[]{fVar, fVar2, fVar3, fVar4, fVar5, fVar6, fVar7, fVar8, fVar9, fVar10, fVar11, fVar12, fVar13};
        __ALL_PROPERTIES = fVarArr;
    }

    @Override
    public String getEntityName() {
        return "MoviesDownloadEntity";
    }

    @Override
    public Class<MoviesDownloadEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<MoviesDownloadEntity>[] getAllProperties() {
        // Hands out the one static array rather than a copy, so writing into it changes every
        // later lookup.
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<MoviesDownloadEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MoviesDownloadEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Gives ObjectBox an entity's id through getId, the value described by the id property.
     */
    public static final class MoviesDownloadIdGetter implements IdGetter<MoviesDownloadEntity> {
        public long getId(MoviesDownloadEntity object) {
            return object.getId();
        }
    }
}
