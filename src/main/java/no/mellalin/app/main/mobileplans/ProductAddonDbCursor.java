/*
 * ObjectBox cursor that writes ProductAddonDb entities and their product component list.
 * ProductAddonDb_ supplies the id getter and metadata, and the nested Factory builds one cursor
 * per transaction. put sends the fields in three collect calls: the first starts the put, the
 * second adds values and the third completes it and returns the assigned id. That id is set on the
 * entity before the to-many list is applied.
 */
package no.mellalin.app.main.mobileplans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ProductAddonDbCursor extends Cursor<ProductAddonDb> {

    /**
     * Shared id getter from ProductAddonDb_; getId reads the entity's id through it.
     */
    private final static ProductAddonDb_.ProductAddonDbIdGetter ID_GETTER = ProductAddonDb_.__ID_GETTER;

    static final class Factory implements CursorFactory<ProductAddonDb> {
        @Override
        public Cursor<ProductAddonDb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ProductAddonDbCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Property ids cached from ProductAddonDb_ so put labels each value with its id instead of
     * looking it up.
     */
    private final static int __ID_addonGroupId = ProductAddonDb_.addonGroupId.id;
    private final static int __ID_addonGroupDescription = ProductAddonDb_.addonGroupDescription.id;
    private final static int __ID_productId = ProductAddonDb_.productId.id;
    private final static int __ID_productOptionId = ProductAddonDb_.productOptionId.id;
    private final static int __ID_productDescription = ProductAddonDb_.productDescription.id;
    private final static int __ID_productDescriptionInternal = ProductAddonDb_.productDescriptionInternal.id;
    private final static int __ID_currentPrice = ProductAddonDb_.currentPrice.id;
    private final static int __ID_userPrice = ProductAddonDb_.userPrice.id;
    private final static int __ID_countryCode = ProductAddonDb_.countryCode.id;
    private final static int __ID_includedCountries = ProductAddonDb_.includedCountries.id;

    /**
     * Id of the long property that holds dbProductExtrasId, sent on every put.
     */
    private final static int __ID_dbProductExtrasId = ProductAddonDb_.dbProductExtrasId.id;

    private void attachEntity(ProductAddonDb entity) {
    }

    public ProductAddonDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductAddonDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ProductAddonDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ProductAddonDb entity) {
        String addonGroupDescription = entity.getAddonGroupDescription();
        // Null strings are sent with id 0, which leaves that property absent instead of storing
        // it.
        int __id2 = addonGroupDescription != null ? __ID_addonGroupDescription : 0;
        String productDescription = entity.getProductDescription();
        int __id4 = productDescription != null ? __ID_productDescription : 0;
        String productDescriptionInternal = entity.getProductDescriptionInternal();
        int __id5 = productDescriptionInternal != null ? __ID_productDescriptionInternal : 0;
        String countryCode = entity.getCountryCode();
        int __id9 = countryCode != null ? __ID_countryCode : 0;
        // Starts the put with PUT_FLAG_FIRST and key 0, carrying four of the five strings.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, addonGroupDescription, __id4, productDescription, __id5, productDescriptionInternal, __id9, countryCode);

        String includedCountries = entity.getIncludedCountries();
        int __id10 = includedCountries != null ? __ID_includedCountries : 0;
        Integer productOptionId = entity.getProductOptionId();
        // Boxed Integer: when null, __id6 is 0 and the conditional below sends 0 without unboxing,
        // which avoids a NullPointerException.
        int __id6 = productOptionId != null ? __ID_productOptionId : 0;

        // Middle call with flag 0. includedCountries is the only string here, and the other string
        // and byte-array slots go out as id 0 and null. dbProductExtrasId, addonGroupId, productId
        // and currentPrice are sent with their ids and no null check, so they are always written.
        collect313311(cursor, 0, 0, __id10, includedCountries, 0, null, 0, null, 0, null, __ID_dbProductExtrasId, entity.getDbProductExtrasId(), __ID_addonGroupId, entity.getAddonGroupId(), __ID_productId, entity.getProductId(), __id6, __id6 != 0 ? productOptionId : 0, 0, 0, 0, 0, 0, 0, __ID_currentPrice, entity.getCurrentPrice());

        // Completing call with the entity's current id and PUT_FLAG_COMPLETE; it carries only
        // userPrice and returns the id the store used.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_userPrice, entity.getUserPrice());
        entity.setId(__assignedId);

        attachEntity(entity);
        // Only the product component list is applied; this runs after setId so the relation uses
        // the addon's id.
        checkApplyToManyToDb(entity.getProductComponents(), LutherProductComponentDB.class);
        return __assignedId;
    }
}
