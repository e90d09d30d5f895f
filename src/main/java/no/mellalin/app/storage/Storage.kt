/*
 * Keeps app data in the shared ObjectBox store, where a generic save empties a type's box before
 * writing and then posts a StorageEvent so listeners can reload. Product trees (user, service and
 * top-up products) are stored flat, one box per level. Each child holds the id its parent got from
 * put, all inside one transaction, and the readers rebuild the tree by querying children on those
 * ids. Credentials are passed through Crypto before storage, next to the token. clearAllData
 * resets the banner and network state, then empties the session boxes asynchronously.
 */
package no.mellalin.app.storage

import io.objectbox.Box
import io.objectbox.Property
import io.objectbox.android.ObjectBoxLiveData
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import no.mellalin.app.BannerManagerFactory
import no.mellalin.app.ObjectBox
import no.mellalin.app.crypto.Crypto
import no.mellalin.app.enums.SignInType
import no.mellalin.app.main.mobileplans.LutherProductComponentDB
import no.mellalin.app.main.mobileplans.LutherProductComponentDB_
import no.mellalin.app.main.mobileplans.LutherTopupProductDB
import no.mellalin.app.main.mobileplans.ProductAddonDb
import no.mellalin.app.main.mobileplans.ProductAddonDb_
import no.mellalin.app.main.mobileplans.ProductExtrasDb
import no.mellalin.app.main.mobileplans.ProductExtrasDb_
import no.mellalin.app.models.CustomerType
import no.mellalin.app.models.Token
import no.mellalin.app.models.UserCredentials
import no.mellalin.app.models.api.ServiceProduct
import no.mellalin.app.models.api.ServiceProductComponentDb
import no.mellalin.app.models.api.ServiceProductComponentDb_
import no.mellalin.app.models.api.ServiceProductDb
import no.mellalin.app.models.api.SimInfo
import no.mellalin.app.models.api.UserInfo
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.models.api.userproduct.UserProductDb
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductAddnInfoDb
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductAddnInfoDb_
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponentsDb
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponentsDb_
import no.mellalin.app.models.mappers.UserProductMapper
import no.mellalin.app.network.storage.NetworkStorage
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

object Storage {
/**
 * Built once, when Storage is first used. In this object it is used only by saveCredentials.
 */
private val crypto = Crypto()

/**
 * Keeps a single object per type: removeAll runs before put, so afterwards the box holds only
 * item. The id returned by put is logged.
 */
inline fun <reified T> save(item: T) {
	val box = ObjectBox.boxStore.boxFor(T::class.java)
	box.removeAll()
	val id = box.put(item)
	Timber.d("Saving object of type %s with ID: %d", T::class.java.simpleName, id)
	// Posted after the write, so a listener that calls get() sees the new item. The event carries
	// no data.
	EventBus.getDefault().post(StorageEvent.Updated<T>())
}

/**
 * Replaces the whole box with items. An empty list leaves the box empty but still posts
 * UpdatedList.
 */
inline fun <reified T> save(items: List<T>) {
	val box = ObjectBox.boxStore.boxFor(T::class.java)
	box.removeAll()
	box.put(items)
	Timber.d("Saving list of %d objects of type %s", items.size, T::class.java.simpleName)
	EventBus.getDefault().post(StorageEvent.UpdatedList<T>())
}

/**
 * Loads every object of T and returns the first, or null when the box is empty. It pairs with
 * save(item), which keeps at most one.
 */
inline fun <reified T> get(): T? {
	val box = ObjectBox.boxStore.boxFor(T::class.java)
	return box.all.getOrNull(0)
}

inline fun <reified T> getAll(): List<T> {
	val box = ObjectBox.boxStore.boxFor(T::class.java)
	return box.all
}

/**
 * Compares property with a Long value and returns null when no object matches.
 */
inline fun <reified T> findFirst(property: Property<T>, value: Long): T? {
	val box = ObjectBox.boxStore.boxFor(T::class.java)
	return box.query().equal(property, value).build().findFirst()
}

/**
 * The query has no conditions, so observers get every object of T and are updated as the box
 * changes.
 */
inline fun <reified T> getAllLiveData(): ObjectBoxLiveData<T> {
	val box = ObjectBox.boxStore.boxFor(T::class.java)
	return ObjectBoxLiveData<T>(box.query().build())
}

inline fun <reified T> removeAll() {
	ObjectBox.boxStore.boxFor(T::class.java).removeAll()
}

inline fun <reified T> getBox(): Box<T> {
	return ObjectBox.boxStore.boxFor(T::class.java)
}

/**
 * Clears and refills all three boxes in one runInTx, so readers never see products without their
 * children. Each child's dbProductId is set to the id that put returned for its parent: if the
 * parent gets 7, its components are stored with dbProductId 7. getUserProducts joins on that
 * field.
 */
fun saveUserProducts(products: List<UserProductDb>) {
	val userProductBox = ObjectBox.boxStore.boxFor(UserProductDb::class.java)
	val componentBox = ObjectBox.boxStore.boxFor(UserProductComponentsDb::class.java)
	val addnInfoBox = ObjectBox.boxStore.boxFor(UserProductAddnInfoDb::class.java)
	ObjectBox.boxStore.runInTx {
		userProductBox.removeAll()
		componentBox.removeAll()
		addnInfoBox.removeAll()
		products.forEach {
			val productId = userProductBox.put(it)
			it.userProductComponents.forEach { component ->
				component.dbProductId = productId
				componentBox.put(component)
			}
			// productAddnInfo is nullable. A product without it stores no row here and reads back
			// with null.
			it.productAddnInfo?.let { addnInfo ->
				addnInfo.dbProductId = productId
				addnInfoBox.put(addnInfo)
			}
		}
	}
}

/**
 * Loads the parents first, then fills each product's children inside one transaction by matching
 * dbProductId to the product id, and finally maps every product to UserProduct. A product with no
 * stored components gets an empty list.
 */
fun getUserProducts(): List<UserProduct> {
	val userProductBox = ObjectBox.boxStore.boxFor(UserProductDb::class.java)
	val componentBox = ObjectBox.boxStore.boxFor(UserProductComponentsDb::class.java)
	val addnInfoBox = ObjectBox.boxStore.boxFor(UserProductAddnInfoDb::class.java)
	val products = userProductBox.all
	ObjectBox.boxStore.runInTx {
		products.forEach {
			it.userProductComponents = componentBox.query().equal(UserProductComponentsDb_.dbProductId, it.id).build().find()
			// findFirst is used because saveUserProducts writes at most one addn-info row per
			// product.
			it.productAddnInfo = addnInfoBox.query().equal(UserProductAddnInfoDb_.dbProductId, it.id).build().findFirst()
		}
	}
	return products.map { UserProductMapper.mapFromDatabase(it) }
}

/**
 * Uses the same replace-and-link scheme as saveUserProducts, with one child level linked through
 * dbServiceProductId.
 */
fun saveServiceProducts(products: List<ServiceProductDb>) {
	val userProductBox = ObjectBox.boxStore.boxFor(ServiceProductDb::class.java)
	val componentBox = ObjectBox.boxStore.boxFor(ServiceProductComponentDb::class.java)
	ObjectBox.boxStore.runInTx {
		userProductBox.removeAll()
		componentBox.removeAll()
		products.forEach {
			val productId = userProductBox.put(it)
			it.productComponents.forEach { component ->
				component.dbServiceProductId = productId
				componentBox.put(component)
			}
		}
	}
}

/**
 * Reverses saveServiceProducts: components are attached by dbServiceProductId before
 * getServiceProduct converts each product.
 */
fun getAllServiceProducts(): List<ServiceProduct> {
	val productsBox = ObjectBox.boxStore.boxFor(ServiceProductDb::class.java)
	val componentBox = ObjectBox.boxStore.boxFor(ServiceProductComponentDb::class.java)
	val products = productsBox.all
	ObjectBox.boxStore.runInTx {
		products.forEach {
			it.productComponents = componentBox.query().equal(ServiceProductComponentDb_.dbServiceProductId, it.id).build().find()
		}
	}
	return products.map { it.getServiceProduct() }
}

/**
 * Stores a three-level tree. A top-up has components and extras, an extra has addons, and an addon
 * has components. Top-up and addon components share componentsBox and are linked through different
 * fields (dbTopupProductId or dbProductAddonId). A parent is always put before its children, so
 * its id exists when the children are tagged.
 */
fun saveLutherTopupProducts(products: List<LutherTopupProductDB>) {
	val productsBox = ObjectBox.boxStore.boxFor(LutherTopupProductDB::class.java)
	val componentsBox = ObjectBox.boxStore.boxFor(LutherProductComponentDB::class.java)
	val productExtrasBox = ObjectBox.boxStore.boxFor(ProductExtrasDb::class.java)
	val productAddonBox = ObjectBox.boxStore.boxFor(ProductAddonDb::class.java)
	ObjectBox.boxStore.runInTx {
		productsBox.removeAll()
		componentsBox.removeAll()
		productExtrasBox.removeAll()
		productAddonBox.removeAll()
		products.forEach { topup ->
			val productId = productsBox.put(topup)
			topup.productComponents.forEach { component ->
				component.dbTopupProductId = productId
				componentsBox.put(component)
			}
			topup.productExtras.forEach { extra ->
				extra.dbTopupProductId = productId
				// extrasId must come from this put before the addons of this extra can point at
				// it.
				val extrasId = productExtrasBox.put(extra)
				extra.productAddonsRaw.forEach { addon ->
					addon.dbProductExtrasId = extrasId
					val addonId = productAddonBox.put(addon)
					addon.productComponents.forEach { comp ->
						comp.dbProductAddonId = addonId
						componentsBox.put(comp)
					}
				}
			}
		}
	}
}

/**
 * A getter, so every access reads the database again and rebuilds the tree written by
 * saveLutherTopupProducts. It returns the stored entities themselves, not mapped models.
 */
val allLutherTopupProducts: List<LutherTopupProductDB> get() {
	val productsBox = ObjectBox.boxStore.boxFor(LutherTopupProductDB::class.java)
	val componentsBox = ObjectBox.boxStore.boxFor(LutherProductComponentDB::class.java)
	val productExtrasBox = ObjectBox.boxStore.boxFor(ProductExtrasDb::class.java)
	val productAddonBox = ObjectBox.boxStore.boxFor(ProductAddonDb::class.java)
	val products = productsBox.all
	ObjectBox.boxStore.runInTx {
		products.forEach { topup ->
			topup.productComponents = componentsBox.query().equal(LutherProductComponentDB_.dbTopupProductId, topup.id).build().find()
			val productExtras = productExtrasBox.query().equal(ProductExtrasDb_.dbTopupProductId, topup.id).build().find()
			productExtras.forEach { extra ->
				val productAddons = productAddonBox.query().equal(ProductAddonDb_.dbProductExtrasId, extra.id).build().find()
				productAddons.forEach { addon ->
					addon.productComponents = componentsBox.query().equal(LutherProductComponentDB_.dbProductAddonId, addon.id).build().find()
				}
				// Set after every addon of this extra has its components filled in.
				extra.productAddonsRaw = productAddons
			}
			topup.productExtras = productExtras
		}
	}
	return products
}

/**
 * Stores the token through save, which keeps just this token and posts Updated<Token>. It then
 * encrypts userId and password, and the new UserCredentials replaces any earlier entry. The
 * exceptions listed can only come from the crypto calls.
 */
@Throws(
	InvalidAlgorithmParameterException::class,
	InvalidKeyException::class,
	KeyStoreException::class,
	NoSuchAlgorithmException::class,
	NoSuchProviderException::class,
	BadPaddingException::class,
	IllegalBlockSizeException::class,
	NoSuchPaddingException::class
)
fun saveCredentials(userId: String?, password: String?, token: Token, signInType: SignInType) {
	save(token)
	// If encryptAndBase64Encode returns null, an empty string is stored in its place.
	val encryptedId = (crypto.encryptAndBase64Encode(userId) ?: "")
	val encryptedPassword = (crypto.encryptAndBase64Encode(password) ?: "")
	// An id of 0 makes ObjectBox assign a new id on put.
	val c = UserCredentials(0L, encryptedId, encryptedPassword)
	val box = ObjectBox.boxStore.boxFor(UserCredentials::class.java)
	box.removeAll()
	val credentialsId = box.put(c)

	Timber.d("Saving object of type %s with ID: %d", UserCredentials::class.java.simpleName, credentialsId)
	EventBus.getDefault().post(StorageEvent.Updated<UserCredentials>())
}

/**
 * Never null. When nothing is stored it returns a new default UserInfo, which is not saved.
 */
val userInfo: UserInfo get() {
	val entitiesList = ObjectBox.boxStore.boxFor(UserInfo::class.java).all
	return entitiesList.getOrNull(0) ?: UserInfo()
}


/**
 * Returns an empty string when no UserInfo is stored or userId() is null.
 */
fun getUserId(): String {
	return ObjectBox.boxStore.boxFor(UserInfo::class.java).all.getOrNull(0)?.userId()
		?: ""
}

/**
 * Returns an empty string when no token is stored or its hash is null.
 */
fun getSubscriberHash(): String = getStoredToken()?.subscriberIDHash ?: ""

/**
 * The banner and NetworkStorage calls run at once. The box removals run later through
 * runInTxAsync, so data may still be present when this returns, and a failure is only logged. Only
 * the listed boxes are cleared: the service and top-up product boxes are kept. No StorageEvent is
 * posted.
 */
fun clearAllData() {
	BannerManagerFactory.getManager().clearBannerClosed()
	NetworkStorage.clearAll()
	ObjectBox.boxStore.runInTxAsync(
		{
			ObjectBox.boxStore.boxFor(Token::class.java).removeAll()
			ObjectBox.boxStore.boxFor(SimInfo::class.java).removeAll()
			ObjectBox.boxStore.boxFor(UserInfo::class.java).removeAll()
			ObjectBox.boxStore.boxFor(UserProductDb::class.java).removeAll()
			ObjectBox.boxStore.boxFor(UserProductComponentsDb::class.java).removeAll()
			ObjectBox.boxStore.boxFor(UserProductAddnInfoDb::class.java).removeAll()
			ObjectBox.boxStore.boxFor(CustomerType::class.java).removeAll()
			ObjectBox.boxStore.boxFor(UserCredentials::class.java).removeAll()
		},
		{ _, error ->
			Timber.w(error)
		}
	)
}

/**
 * The same first-or-null read as get<Token>().
 */
fun getStoredToken(): Token? {
	return ObjectBox.boxStore.boxFor(Token::class.java).all.getOrNull(0)
}
}
