/*
 * ObjectBox cursor that writes LutherTopupProductDB entities, including their two to-many lists.
 * LutherTopupProductDB_ hands out the nested Factory, which builds one cursor per transaction. put
 * spreads the sixteen data fields over three collect calls: one starts the put, one only adds
 * values, and one completes it and returns the assigned id. That id is then set on the entity
 * before the product component and product extras lists are applied, since the relations need the
 * parent's id.
 */
package no.mellalin.app.main.mobileplans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class LutherTopupProductDBCursor extends Cursor<LutherTopupProductDB> {

    private final static LutherTopupProductDB_.LutherTopupProductDBIdGetter ID_GETTER = LutherTopupProductDB_.__ID_GETTER;

    static final class Factory implements CursorFactory<LutherTopupProductDB> {
        @Override
        public Cursor<LutherTopupProductDB> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new LutherTopupProductDBCursor(tx, cursor, boxStoreForEntities);
        }
    }


    /**
     * Property ids cached from LutherTopupProductDB_; baseProductId, for example, has id 15
     * although it is the fourth property.
     */
    private final static int __ID_productId = LutherTopupProductDB_.productId.id;
    private final static int __ID_optionId = LutherTopupProductDB_.optionId.id;
    private final static int __ID_productDescription = LutherTopupProductDB_.productDescription.id;
    private final static int __ID_productDescriptionInternal = LutherTopupProductDB_.productDescriptionInternal.id;
    private final static int __ID_currentPrice = LutherTopupProductDB_.currentPrice.id;
    private final static int __ID_userPrice = LutherTopupProductDB_.userPrice.id;
    private final static int __ID_bonusAmount = LutherTopupProductDB_.bonusAmount.id;
    private final static int __ID_isVisible = LutherTopupProductDB_.isVisible.id;
    private final static int __ID_category = LutherTopupProductDB_.category.id;
    private final static int __ID_topupOrder = LutherTopupProductDB_.topupOrder.id;
    private final static int __ID_productGroup = LutherTopupProductDB_.productGroup.id;
    private final static int __ID_countryCode = LutherTopupProductDB_.countryCode.id;
    private final static int __ID_includedCountries = LutherTopupProductDB_.includedCountries.id;
    private final static int __ID_baseProductId = LutherTopupProductDB_.baseProductId.id;
    private final static int __ID_oneClickRank = LutherTopupProductDB_.oneClickRank.id;
    private final static int __ID_equivalentSubscriptionId = LutherTopupProductDB_.equivalentSubscriptionId.id;

    /**
     * Called near the end of put; its body is empty, so the call changes nothing.
     */
    private void attachEntity(LutherTopupProductDB entity) {
    }

    public LutherTopupProductDBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LutherTopupProductDB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LutherTopupProductDB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(LutherTopupProductDB entity) {
        // Each nullable value is paired with id 0 when null, so the store skips that slot and
        // leaves the property absent.
        String productDescription = entity.getProductDescription();
        int __id3 = productDescription != null ? __ID_productDescription : 0;
        String productDescriptionInternal = entity.getProductDescriptionInternal();
        int __id4 = productDescriptionInternal != null ? __ID_productDescriptionInternal : 0;
        String category = entity.getCategory();
        int __id11 = category != null ? __ID_category : 0;
        String productGroup = entity.getProductGroup();
        int __id13 = productGroup != null ? __ID_productGroup : 0;

        // Starts the put with PUT_FLAG_FIRST and key 0, carrying four of the strings.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, productDescription, __id4, productDescriptionInternal, __id11, category, __id13, productGroup);

        String countryCode = entity.getCountryCode();
        int __id17 = countryCode != null ? __ID_countryCode : 0;
        String includedCountries = entity.getIncludedCountries();
        int __id14 = includedCountries != null ? __ID_includedCountries : 0;
        String equivalentSubscriptionId = entity.getEquivalentSubscriptionId();
        int __id19 = equivalentSubscriptionId != null ? __ID_equivalentSubscriptionId : 0;
        // Boxed Integer and Double fields get the same null-to-id-0 treatment as strings.
        Integer optionId = entity.getOptionId();
        int __id3_1 = optionId != null ? __ID_optionId : 0;
        Integer oneClickRank = entity.getOneClickRank();
        int __id15 = oneClickRank != null ? __ID_oneClickRank : 0;
        Double currentPrice = entity.getCurrentPrice();
        int __id7 = currentPrice != null ? __ID_currentPrice : 0;

        // Middle call with flag 0, which neither starts nor completes the put. Writing `__id != 0
        // ? value : 0` unboxes only when the value is non-null and so avoids a
        // NullPointerException. For example, when optionId is null, __id3_1 is 0 and the slot goes
        // out as id 0 with value 0, so nothing is stored. productId, baseProductId, isVisible and
        // topupOrder always go out with their ids, so zero values are stored too. Slots that carry
        // id 0 and null or 0 are unused.
        collect313311(cursor, 0, 0, __id17, countryCode, __id14, includedCountries, __id19, equivalentSubscriptionId, 0, null, __ID_productId, entity.getProductId(), __id3_1, __id3_1 != 0 ? optionId : 0, __ID_baseProductId, entity.getBaseProductId(), __ID_isVisible, entity.isVisible(), __ID_topupOrder, entity.getTopupOrder(), __id15, __id15 != 0 ? oneClickRank : 0, 0, 0, __id7, __id7 != 0 ? currentPrice : 0);

        // userPrice and bonusAmount are held back for the completing call.
        Double userPrice = entity.getUserPrice();
        int __id8 = userPrice != null ? __ID_userPrice : 0;
        Double bonusAmount = entity.getBonusAmount();
        int __id9 = bonusAmount != null ? __ID_bonusAmount : 0;

        // Completes the put with PUT_FLAG_COMPLETE and the entity's current id, adds the two
        // remaining doubles and returns the id the store used.
        long __assignedId = collect002033(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id8, __id8 != 0 ? userPrice : 0, __id9, __id9 != 0 ? bonusAmount : 0, 0, 0);
        // Must happen before the to-many lists are applied below, so the relation entries point at
        // this id.
        entity.setId(__assignedId);

        attachEntity(entity);
        // Hands each to-many list to ObjectBox to write its pending relation changes for this
        // entity: first the product components, then the product extras.
        checkApplyToManyToDb(entity.getProductComponents(), LutherProductComponentDB.class);
        checkApplyToManyToDb(entity.getProductExtras(), ProductExtrasDb.class);
        return __assignedId;
    }
}
