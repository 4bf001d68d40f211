/*
 * Describes the EpisodeDownloadEntity type to ObjectBox: its entity name, Java class, cursor
 * factory, id getter and twelve Property descriptors. The static block builds the descriptors
 * once, and every user shares them. Query code uses them as condition targets, as
 * DownloadStoreImpl does with movieID.
 */
package app.data.local.objectbox;

import com.belmero.whiteflix.source.local.entity.EpisodeDownloadEntity;
import com.belmero.whiteflix.source.local.entity.EpisodeDownloadEntityCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class EpisodeDownloadEntityInfo implements EntityInfo<EpisodeDownloadEntity> {
    public static final Class<EpisodeDownloadEntity> __ENTITY_CLASS = EpisodeDownloadEntity.class;
    public static final CursorFactory<EpisodeDownloadEntity> __CURSOR_FACTORY = new EpisodeDownloadEntityCursor.EpisodeDownloadEntityCursorFactory();
    public static final EpisodeDownloadIdGetter __ID_GETTER = new EpisodeDownloadIdGetter();
    /**
     * Each Property in the static block takes __INSTANCE as its owning entity. Static initialisers
     * run in source order, so this line has to stay above that block.
     */
    public static final EpisodeDownloadEntityInfo __INSTANCE = new EpisodeDownloadEntityInfo();
    public static final Property<EpisodeDownloadEntity> download;
    public static final Property<EpisodeDownloadEntity> expiresIn;
    public static final Property<EpisodeDownloadEntity> fileId;
    public static final Property<EpisodeDownloadEntity> fileSize;
    public static final Property<EpisodeDownloadEntity> filePath;
    public static final Property<EpisodeDownloadEntity> id;
    public static final Property<EpisodeDownloadEntity> title;
    public static final Property<EpisodeDownloadEntity> videoUrl;
    public static final Property<EpisodeDownloadEntity> thumbnail;
    public static final Property<EpisodeDownloadEntity> videoName;
    public static final Property<EpisodeDownloadEntity> detail;
    public static final Property<EpisodeDownloadEntity> movieID;
    public static final Property<EpisodeDownloadEntity>[] __ALL_PROPERTIES;

    static {
        // The Property arguments are the owning entity info, the ordinal, the model property id,
        // the Java type and the property name. The ordinal is the property's index in
        // __ALL_PROPERTIES, so movieID is element 0 even though it is declared last among the
        // fields.
        Property<EpisodeDownloadEntity> fVar = new Property<>(__INSTANCE, 0, 23, Long.TYPE, "movieID");
        movieID = fVar;
        // The extra true and "id" arguments mark this as the id property and give its database
        // name. EpisodeDownloadIdGetter reads the same value from an entity.
        Property<EpisodeDownloadEntity> fVar2 = new Property<>(__INSTANCE, 1, 15, Long.TYPE, "id", true, "id");
        id = fVar2;
        Property<EpisodeDownloadEntity> fVar3 = new Property<>(__INSTANCE, 2, 4, String.class, "title");
        title = fVar3;
        Property<EpisodeDownloadEntity> fVar4 = new Property<>(__INSTANCE, 3, 6, String.class, "detail");
        detail = fVar4;
        Property<EpisodeDownloadEntity> fVar5 = new Property<>(__INSTANCE, 4, 5, String.class, "thumbnail");
        thumbnail = fVar5;
        Property<EpisodeDownloadEntity> fVar6 = new Property<>(__INSTANCE, 5, 16, Long.TYPE, "expiresIn");
        expiresIn = fVar6;
        // download is an int property, while movieID, id, expiresIn and fileSize are all long.
        Property<EpisodeDownloadEntity> fVar7 = new Property<>(__INSTANCE, 6, 8, Integer.TYPE, "download");
        download = fVar7;
        Property<EpisodeDownloadEntity> fVar8 = new Property<>(__INSTANCE, 7, 17, String.class, "videoName");
        videoName = fVar8;
        Property<EpisodeDownloadEntity> fVar9 = new Property<>(__INSTANCE, 8, 18, String.class, "videoUrl");
        videoUrl = fVar9;
        Property<EpisodeDownloadEntity> fVar10 = new Property<>(__INSTANCE, 9, 19, String.class, "filePath");
        filePath = fVar10;
        Property<EpisodeDownloadEntity> fVar11 = new Property<>(__INSTANCE, 10, 20, String.class, "fileId");
        fileId = fVar11;
        Property<EpisodeDownloadEntity> fVar12 = new Property<>(__INSTANCE, 11, 22, Long.TYPE, "fileSize");
        fileSize = fVar12;
        // The array follows ordinals 0 to 11, so each property sits at the index passed to its
        // constructor. Adding a property means giving it the next ordinal and appending it here.
        Property<EpisodeDownloadEntity>[] fVarArr = new Property[]{fVar, fVar2, fVar3, fVar4, fVar5, fVar6, fVar7, fVar8, fVar9, fVar10, fVar11, fVar12};
        __ALL_PROPERTIES = fVarArr;
    }

    @Override
    public String getEntityName() {
        return "EpisodeDownloadEntity";
    }

    @Override
    public Class<EpisodeDownloadEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<EpisodeDownloadEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<EpisodeDownloadEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EpisodeDownloadEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Gives ObjectBox an entity's id by calling getId. This is the value the id property
     * describes.
     */
    public static final class EpisodeDownloadIdGetter implements IdGetter<EpisodeDownloadEntity> {
        public long getId(EpisodeDownloadEntity object) {
            return object.getId();
        }
    }
}
