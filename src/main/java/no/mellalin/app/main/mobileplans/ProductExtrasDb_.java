/*
 * Describes the ProductExtrasDb entity to the ObjectBox store: six properties, the primary key,
 * the entity's names and model id, the cursor factory and a to-many relation to ProductAddonDb
 * read through getProductAddonsRaw. ProductExtrasDbCursor copies the property ids from here and
 * reuses the nested id getter. The store reaches everything else through the EntityInfo getters on
 * the shared __INSTANCE.
 */
package no.mellalin.app.main.mobileplans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class ProductExtrasDb_ implements EntityInfo<ProductExtrasDb> {

    public static final Class<ProductExtrasDb> __ENTITY_CLASS = ProductExtrasDb.class;

    public static final CursorFactory<ProductExtrasDb> __CURSOR_FACTORY = new ProductExtrasDbCursor.Factory();

    static final ProductExtrasDbIdGetter __ID_GETTER = new ProductExtrasDbIdGetter();

    /**
     * Declared before the Property and relation fields that use it as owner; static initialisation
     * runs top to bottom.
     */
    public static final ProductExtrasDb_ __INSTANCE = new ProductExtrasDb_();

    /**
     * Primary key at position 0 with property id 2.
     */
    public static final Property<ProductExtrasDb> id = new Property<>(__INSTANCE, 0, 2, long.class, "id", true, "id");

    /**
     * Integer, so the group may be absent; ProductExtrasDbCursor then skips the column on put.
     */
    public static final Property<ProductExtrasDb> groupId = new Property<>(__INSTANCE, 1, 3, Integer.class, "groupId");

    public static final Property<ProductExtrasDb> groupSeq = new Property<>(__INSTANCE, 2, 4, int.class, "groupSeq");

    /**
     * Position 3 but property id 9. Ids need not follow positions, and ProductExtrasDbCursor reads
     * this id for its int slot.
     */
    public static final Property<ProductExtrasDb> isRequired = new Property<>(__INSTANCE, 3, 9, int.class, "isRequired");

    public static final Property<ProductExtrasDb> replaceMainRaw = new Property<>(__INSTANCE, 4, 6, int.class, "replaceMainRaw");

    /**
     * Listed last but holds property id 1; the cursor writes it in the first long slot.
     */
    public static final Property<ProductExtrasDb> dbTopupProductId = new Property<>(__INSTANCE, 5, 1, long.class, "dbTopupProductId");

    /**
     * Order mirrors the position arguments 0 through 5; getAllProperties returns this same array.
     */
    public static final Property<ProductExtrasDb>[] __ALL_PROPERTIES = new Property[] {
        id,
        groupId,
        groupSeq,
        isRequired,
        replaceMainRaw,
        dbTopupProductId
    };

    public static final Property<ProductExtrasDb> __ID_PROPERTY = id;

    /**
     * Model id of the entity, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 30;

    public static final String __DB_NAME = "ProductExtrasDb";

    public static final String __ENTITY_NAME = "ProductExtrasDb";

    /**
     * Gives the store the addon list through getProductAddonsRaw, the same list
     * ProductExtrasDbCursor.put passes to checkApplyToManyToDb. The final argument identifies this
     * relation in the model.
     */
    public static final RelationInfo<ProductExtrasDb, ProductAddonDb> productAddonsRaw = new RelationInfo<>(__INSTANCE, ProductAddonDb_.__INSTANCE,
        new ToManyGetter<ProductExtrasDb, ProductAddonDb>() {
            @Override
            public List<ProductAddonDb> getToMany(ProductExtrasDb entity) {
                return entity.getProductAddonsRaw();
            }
        }
    , 9);

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ProductExtrasDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ProductExtrasDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductExtrasDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductExtrasDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductExtrasDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Used both by getIdGetter and as ProductExtrasDbCursor's ID_GETTER.
     */
    static final class ProductExtrasDbIdGetter implements IdGetter<ProductExtrasDb> {
        @Override
        public long getId(ProductExtrasDb object) {
            return object.getId();
        }
    }
}
