package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for ObjectBox's ModelBuilder (io.objectbox:objectbox-java), whose model is a FlatBuffer
 * read by the native engine. Here the model is plain text, one line per entity:
 * "name id lastPropertyId property-id:flags ...", which BoxStore checks the EntityInfos against.
 */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public ModelBuilder lastEntityId(int id, long uid) {
        model.append("#lastEntityId ").append(id).append('\n');
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        model.append("#lastIndexId ").append(id).append('\n');
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        model.append("#lastRelationId ").append(id).append('\n');
        return this;
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private final StringBuilder line;
        private PropertyBuilder property;

        EntityBuilder(String name) {
            line = new StringBuilder(name);
        }

        /**
         * The uid is ignored in this stub, as in the other builders here, unlike ObjectBox, whose
         * model stores each uid.
         */
        public EntityBuilder id(int id, long uid) {
            line.append(' ').append(id);
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            line.append(' ').append(id);
            return this;
        }

        /**
         * Property name and type are dropped here; ObjectBox records both.
         */
        public PropertyBuilder property(String name, int type) {
            finishProperty();
            property = new PropertyBuilder();
            return property;
        }

        private void finishProperty() {
            if (property != null) {
                line.append(' ').append(property.id).append(':').append(property.flags);
            }
        }

        public ModelBuilder entityDone() {
            finishProperty();
            model.append(line).append('\n');
            return ModelBuilder.this;
        }
    }

    public static class PropertyBuilder {
        int id;
        int flags;

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
