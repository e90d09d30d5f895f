/*
 * Writes UserInfo objects, ten Strings and a long timestamp, into the store across three native
 * calls, each of which carries only a few properties. The first call opens the put with
 * PUT_FLAG_FIRST and the middle one adds more values. Only the last call passes the object's id
 * with PUT_FLAG_COMPLETE and returns the id the store assigned, which put then sets on the object.
 */
package no.mellalin.app.models.api;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "UserInfo".
 */
public final class UserInfoCursor extends Cursor<UserInfo> {

    private static final UserInfo_.UserInfoIdGetter ID_GETTER = UserInfo_.__ID_GETTER;


    /**
     * These ids come from UserInfo_ and do not follow field order there; timestamp has 9 and
     * birthday 15, so they are read rather than counted.
     */
    private final static int __ID_subscriberId = UserInfo_.subscriberId.id;
    private final static int __ID_firstName = UserInfo_.firstName.id;
    private final static int __ID_lastName = UserInfo_.lastName.id;
    private final static int __ID_email = UserInfo_.email.id;
    private final static int __ID_cellPhone = UserInfo_.cellPhone.id;
    private final static int __ID_address = UserInfo_.address.id;
    private final static int __ID_city = UserInfo_.city.id;
    private final static int __ID_zipCode = UserInfo_.zipCode.id;
    private final static int __ID_paymentMethod = UserInfo_.paymentMethod.id;
    private final static int __ID_birthday = UserInfo_.birthday.id;
    private final static int __ID_timestamp = UserInfo_.timestamp.id;

    public UserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserInfo entity) {
        String subscriberId = entity.getSubscriberId();
        int __id1 = subscriberId != null ? __ID_subscriberId : 0;
        String firstName = entity.getFirstName();
        int __id2 = firstName != null ? __ID_firstName : 0;
        String lastName = entity.getLastName();
        int __id3 = lastName != null ? __ID_lastName : 0;
        String email = entity.getEmail();
        int __id4 = email != null ? __ID_email : 0;

        // Key 0 here because only the completing call supplies the id; PUT_FLAG_FIRST belongs on
        // the earliest call of the sequence.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, subscriberId, __id2, firstName, __id3, lastName, __id4, email);

        String cellPhone = entity.getCellPhone();
        int __id5 = cellPhone != null ? __ID_cellPhone : 0;
        String address = entity.getAddress();
        int __id6 = address != null ? __ID_address : 0;
        String city = entity.getCity();
        int __id7 = city != null ? __ID_city : 0;
        String zipCode = entity.getZipCode();
        int __id8 = zipCode != null ? __ID_zipCode : 0;

        // Flags 0 mark a middle call that adds four more Strings to the open put.
        collect400000(cursor, 0, 0, __id5, cellPhone, __id6, address, __id7, city, __id8, zipCode);

        String paymentMethod = entity.getPaymentMethod();
        int __id9 = paymentMethod != null ? __ID_paymentMethod : 0;
        String birthday = entity.getBirthday();
        int __id10 = birthday != null ? __ID_birthday : 0;
        long timestamp = entity.getTimestamp();
        // timestamp is a primitive long and cannot be null, so its id is always sent and a value
        // of 0 is stored as 0.
        int __id11 = __ID_timestamp;

        // Closes the put: a new object with id 0 receives a fresh id, say 7, which is set on the
        // entity so a later put targets that same object.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id9, paymentMethod, __id10, birthday, 0, null, 0, null, __id11, timestamp, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }
    static final class Factory implements CursorFactory<UserInfo> {
        @Override
        public Cursor<UserInfo> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new UserInfoCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
