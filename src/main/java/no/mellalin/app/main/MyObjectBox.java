/*
 * Describes the app's on-device ObjectBox database schema and returns a store builder configured
 * with it. builder() is the entry point. It first asks getModel() for the serialized model.
 * getModel() records the last entity, index and relation ids, then calls one buildEntity method
 * per entity; each appends that entity's name, id/uid pair, properties and relations to the shared
 * ModelBuilder and closes it with entityDone(). builder() then registers a metadata object for
 * each of the same 26 entities, so the two lists must stay in step.
 */
package no.mellalin.app.main;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyType;

import no.mellalin.app.main.mobileplans.LutherProductComponentDB_;
import no.mellalin.app.main.mobileplans.LutherTopupProductDB_;
import no.mellalin.app.main.mobileplans.ProductAddonDb_;
import no.mellalin.app.main.mobileplans.ProductExtrasDb_;
import no.mellalin.app.main.mobileregionpicker.CountryListStructure_;
import no.mellalin.app.main.mobileregionpicker.CountryResource_;
import no.mellalin.app.main.mobileregionpicker.IddCountryList_;
import no.mellalin.app.models.CustomerType_;
import no.mellalin.app.models.LocalPromoCode_;
import no.mellalin.app.models.Token_;
import no.mellalin.app.models.Usage_;
import no.mellalin.app.models.UserCredentials_;
import no.mellalin.app.models.api.PhrasesForPage_;
import no.mellalin.app.models.api.PricesForCountry_;
import no.mellalin.app.models.api.ServiceCategories_;
import no.mellalin.app.models.api.ServiceProductComponentDb_;
import no.mellalin.app.models.api.ServiceProductDb_;
import no.mellalin.app.models.api.SimInfo_;
import no.mellalin.app.models.api.TopUpCategories_;
import no.mellalin.app.models.api.UserInfo_;
import no.mellalin.app.models.api.userproduct.UserProductDb_;
import no.mellalin.app.models.api.userproduct.UserProduct_;
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductAddnInfoDb_;
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductAddnInfo_;
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponentsDb_;
import no.mellalin.app.models.api.userproduct.userproductcomponents.UserProductComponents_;

/**
 * Holds no state: every member is static and builder() is the only public one, so each call yields
 * an independent builder with its own model bytes.
 */
public class MyObjectBox {

  /**
   * Returns a new BoxStoreBuilder for the caller to configure further and build. Nothing is
   * cached, so two calls give two separate builders.
   */
  public static BoxStoreBuilder builder() {
    // The builder is constructed from the model bytes, so getModel() runs before any entity is
    // registered. Each entity registered below must have a same-named entity in that model.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    // Registration follows the same alphabetical order as getModel(), 26 entities in each list.
    // When adding an entity, add both its metadata registration here and its buildEntity call
    // there.
    builder.entity(CountryListStructure_.__INSTANCE);
    builder.entity(CountryResource_.__INSTANCE);
    builder.entity(CustomerType_.__INSTANCE);
    builder.entity(IddCountryList_.__INSTANCE);
    builder.entity(LocalPromoCode_.__INSTANCE);
    builder.entity(LutherProductComponentDB_.__INSTANCE);
    builder.entity(LutherTopupProductDB_.__INSTANCE);
    builder.entity(PhrasesForPage_.__INSTANCE);
    builder.entity(PricesForCountry_.__INSTANCE);
    builder.entity(ProductAddonDb_.__INSTANCE);
    builder.entity(ProductExtrasDb_.__INSTANCE);
    builder.entity(ServiceCategories_.__INSTANCE);
    builder.entity(ServiceProductComponentDb_.__INSTANCE);
    builder.entity(ServiceProductDb_.__INSTANCE);
    builder.entity(SimInfo_.__INSTANCE);
    builder.entity(Token_.__INSTANCE);
    builder.entity(TopUpCategories_.__INSTANCE);
    builder.entity(Usage_.__INSTANCE);
    builder.entity(UserCredentials_.__INSTANCE);
    builder.entity(UserInfo_.__INSTANCE);
    builder.entity(UserProduct_.__INSTANCE);
    builder.entity(UserProductAddnInfo_.__INSTANCE);
    builder.entity(UserProductAddnInfoDb_.__INSTANCE);
    builder.entity(UserProductComponents_.__INSTANCE);
    builder.entity(UserProductComponentsDb_.__INSTANCE);
    builder.entity(UserProductDb_.__INSTANCE);
    return builder;
  }

  /**
   * Drives one ModelBuilder through all the buildEntity methods and returns the result as bytes.
   * The order of these calls does not decide any id, because every id and uid is passed
   * explicitly.
   */
  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // Records entity id 56 and its uid as the highest entity id handed out. This pair is the same
    // one LocalPromoCode declares for itself. Entity ids in this model range from 2 (UserInfo) to
    // 56 with many numbers not taken, so a new entity goes above 56 with a fresh uid instead of
    // filling a gap.
    modelBuilder.lastEntityId(56, 7156134647010640161L);
    // The highest index id is 6, yet no property in this model declares an index. The value only
    // keeps later indexes from taking ids 1 to 6.
    modelBuilder.lastIndexId(6, 4401148833844880455L);
    // The highest relation id is 18. Relations declared below use 6, 7, 8, 9, 11, 12 and 13, so
    // the counter sits above all of them and a new relation takes an id after 18.
    modelBuilder.lastRelationId(18, 7896915232615656989L);
    // Each call adds one entity to the shared modelBuilder. Relations name their target by id/uid
    // pair, not by object, so a target may be built after the entity that points to it. For
    // example, LutherTopupProductDB is built here before ProductExtrasDb, which its productExtras
    // relation targets.
    buildEntityCountryListStructure(modelBuilder);
    buildEntityCountryResource(modelBuilder);
    buildEntityCustomerType(modelBuilder);
    buildEntityIddCountryList(modelBuilder);
    buildEntityLocalPromoCode(modelBuilder);
    buildEntityLutherProductComponentDB(modelBuilder);
    buildEntityLutherTopupProductDB(modelBuilder);
    buildEntityPhrasesForPage(modelBuilder);
    buildEntityPricesForCountry(modelBuilder);
    buildEntityProductAddonDb(modelBuilder);
    buildEntityProductExtrasDb(modelBuilder);
    buildEntityServiceCategories(modelBuilder);
    buildEntityServiceProductComponentDb(modelBuilder);
    buildEntityServiceProductDb(modelBuilder);
    buildEntitySimInfo(modelBuilder);
    buildEntityToken(modelBuilder);
    buildEntityTopUpCategories(modelBuilder);
    buildEntityUsage(modelBuilder);
    buildEntityUserCredentials(modelBuilder);
    buildEntityUserInfo(modelBuilder);
    buildEntityUserProduct(modelBuilder);
    buildEntityUserProductAddnInfo(modelBuilder);
    buildEntityUserProductAddnInfoDb(modelBuilder);
    buildEntityUserProductComponents(modelBuilder);
    buildEntityUserProductComponentsDb(modelBuilder);
    buildEntityUserProductDb(modelBuilder);
    // Serializes everything added above into the bytes BoxStoreBuilder takes. Every buildEntity
    // method has finished with entityDone() by this point.
    return modelBuilder.build();
  }

  private static void buildEntityCountryListStructure(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("CountryListStructure");
    // id(...) sets the entity's id and uid. lastPropertyId(...) names the highest property id with
    // its uid. In every entity here that pair either repeats a declared property's pair or lies
    // above all of them, and new properties take ids above it.
    entityBuilder.id(31, 5911316533288390420L).lastPropertyId(3, 7648791904331148839L);
    entityBuilder.property("id", PropertyType.Long).id(1, 8139122400407889006L).flags(1);
    entityBuilder.property("productGroup", PropertyType.String).id(2, 6998219276605121157L);
    entityBuilder.property("countryCodeSelection", PropertyType.String).id(3, 7648791904331148839L);
    entityBuilder.entityDone();
  }

  /**
   * CountryResource is the only entity whose key property carries flags 129; every other key has 1
   * or 3. Keep the value as it is, because property flags are part of the stored model.
   */
  private static void buildEntityCountryResource(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("CountryResource");
    entityBuilder.id(32, 7427861736455655160L).lastPropertyId(3, 5527663814860509128L);
    entityBuilder.property("id", PropertyType.Long).id(1, 627289726900858034L).flags(129);
    entityBuilder.property("countryCode", PropertyType.String).id(2, 7549693015066725504L);
    entityBuilder.property("picture", PropertyType.String).id(3, 5527663814860509128L);
    entityBuilder.entityDone();
  }

  /**
   * A single-value entity: besides its Long key it stores only one String, customerType.
   */
  private static void buildEntityCustomerType(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("CustomerType");
    entityBuilder.id(12, 3898646551715791435L).lastPropertyId(2, 7899520291317748860L);
    entityBuilder.property("id", PropertyType.Long).id(1, 5290239880691370124L).flags(1);
    entityBuilder.property("customerType", PropertyType.String).id(2, 7899520291317748860L);
    entityBuilder.entityDone();
  }

  /**
   * Stores countryCodeSelection under entity 33 with its own property uid, separate from
   * CountryListStructure's property of the same name. Equal names in different entities never
   * share an id/uid pair here.
   */
  private static void buildEntityIddCountryList(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("IddCountryList");
    entityBuilder.id(33, 6630599091132740195L).lastPropertyId(2, 6861604450239772841L);
    entityBuilder.property("id", PropertyType.Long).id(1, 7474104872199726649L).flags(1);
    entityBuilder.property("countryCodeSelection", PropertyType.String).id(2, 6861604450239772841L);
    entityBuilder.entityDone();
  }

  /**
   * LocalPromoCode is the newest entity: its pair (56 and its uid) is the one recorded by
   * lastEntityId. It is also the only entity here with a Date property.
   */
  private static void buildEntityLocalPromoCode(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("LocalPromoCode");
    entityBuilder.id(56, 7156134647010640161L).lastPropertyId(5, 266243789412847843L);
    entityBuilder.property("id", PropertyType.Long).id(1, 9107794323251389354L).flags(1);
    entityBuilder.property("promoCode", PropertyType.String).id(2, 4150501695641076530L);
    // expiryDate is PropertyType.Date, so it is stored as a point in time rather than text.
    // UserProduct and UserProductDb keep their expiryDate as String instead, so queries on those
    // compare characters, not times.
    entityBuilder.property("expiryDate", PropertyType.Date).id(3, 5687645486122831866L);
    entityBuilder.property("offerId", PropertyType.String).id(4, 399569698206142737L);
    entityBuilder.property("msisdn", PropertyType.String).id(5, 266243789412847843L);
    entityBuilder.entityDone();
  }

  /**
   * Component rows for two parents. LutherTopupProductDB and ProductAddonDb both declare a
   * productComponents relation targeting this entity's pair (27). No property has id 6; new
   * properties take ids above 8.
   */
  private static void buildEntityLutherProductComponentDB(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("LutherProductComponentDB");
    entityBuilder.id(27, 7276726659541031100L).lastPropertyId(8, 2066367158253374218L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long).id(1, 8848269585433703874L).flags(1);
    entityBuilder.property("counterType", PropertyType.String).id(2, 8689936691793290835L);
    entityBuilder.property("counterAmount", PropertyType.String).id(3, 3333858750113253606L);
    entityBuilder.property("unitName", PropertyType.String).id(4, 3458519184752390693L);
    entityBuilder.property("isUnlimited", PropertyType.String).id(5, 4344434247966665034L);
    // dbTopupProductId and dbProductAddonId are plain Long properties. This model declares no
    // relation or index on them.
    entityBuilder.property("dbTopupProductId", PropertyType.Long).id(7, 406985132761298615L);
    entityBuilder.property("dbProductAddonId", PropertyType.Long).id(8, 2066367158253374218L);
    entityBuilder.entityDone();
  }

  /**
   * Top-up product record with 17 properties and two outgoing relations. lastPropertyId 18 is the
   * equivalentSubscriptionId pair, and no property has id 17.
   */
  private static void buildEntityLutherTopupProductDB(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("LutherTopupProductDB");
    entityBuilder.id(26, 8369750381896732945L).lastPropertyId(18, 4978504819470460825L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long).id(1, 3488819793344791686L).flags(1);
    entityBuilder.property("productId", PropertyType.Int).id(2, 4016696381914736001L);
    entityBuilder.property("optionId", PropertyType.Int).id(3, 8891834218297173393L).flags(2);
    // Declaration order does not follow the ids. baseProductId is 15 and countryCode 16, yet both
    // sit among lower ids. The id/uid pairs, not the position, identify each property.
    entityBuilder.property("baseProductId", PropertyType.Int).id(15, 9159846721549731448L);
    entityBuilder.property("productDescription", PropertyType.String).id(4, 2484053182234973449L);
    entityBuilder.property("productDescriptionInternal", PropertyType.String).id(5, 2744483967835818908L);
    // currentPrice, userPrice and bonusAmount are Doubles with flags 2, like every numeric
    // property in PricesForCountry. ProductAddonDb's currentPrice and userPrice carry no flags, so
    // copying lines between these entities also copies a flags difference.
    entityBuilder.property("currentPrice", PropertyType.Double).id(6, 6378219627867977606L).flags(2);
    entityBuilder.property("userPrice", PropertyType.Double).id(7, 5389624619053764291L).flags(2);
    entityBuilder.property("bonusAmount", PropertyType.Double).id(8, 69171195729487700L).flags(2);
    entityBuilder.property("isVisible", PropertyType.Int).id(9, 3220509859441272076L);
    entityBuilder.property("category", PropertyType.String).id(10, 1039528947063771939L);
    entityBuilder.property("topupOrder", PropertyType.Int).id(11, 910839885553359254L);
    entityBuilder.property("productGroup", PropertyType.String).id(12, 1604398565367345010L);
    entityBuilder.property("countryCode", PropertyType.String).id(16, 6940014250184557691L);
    entityBuilder.property("includedCountries", PropertyType.String).id(13, 8739035056303010058L);
    entityBuilder.property("equivalentSubscriptionId", PropertyType.String).id(18, 4978504819470460825L);
    entityBuilder.property("oneClickRank", PropertyType.Int).id(14, 8317109034178227260L).flags(2);
    // productComponents is relation 6. It targets entity 27 (LutherProductComponentDB) by id and
    // uid, and both must equal that entity's own id(...) call.
    entityBuilder.relation("productComponents", 6, 2819644593725619049L, 27, 7276726659541031100L);
    // productExtras is relation 7. It targets entity 30, the ProductExtrasDb pair declared further
    // down.
    entityBuilder.relation("productExtras", 7, 8514256430443774994L, 30, 9141436360428173557L);
    entityBuilder.entityDone();
  }

  /**
   * Phrase records where every field but the key is a String. The key has id 21 and the other 20
   * properties hold ids 1 to 20, so lastPropertyId points at the key itself.
   */
  private static void buildEntityPhrasesForPage(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("PhrasesForPage");
    entityBuilder.id(10, 8473428643857600811L).lastPropertyId(21, 840558905792674134L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long).id(21, 840558905792674134L).flags(1);
    entityBuilder.property("pagePhraseId", PropertyType.String).id(1, 8946268050821047759L);
    entityBuilder.property("pageId", PropertyType.String).id(2, 664604061066357762L);
    entityBuilder.property("phrase", PropertyType.String).id(3, 8110240707904385880L);
    entityBuilder.property("phraseVariable", PropertyType.String).id(4, 8416182630432773216L);
    // actFromDate, acttoDate, created and modified are Strings, so any ordering or comparison on
    // them in a query is textual.
    entityBuilder.property("actFromDate", PropertyType.String).id(5, 6927086818705386655L);
    entityBuilder.property("acttoDate", PropertyType.String).id(6, 1183042716382082846L);
    entityBuilder.property("created", PropertyType.String).id(7, 8326553953936523061L);
    entityBuilder.property("createdBy", PropertyType.String).id(8, 246761269314337474L);
    entityBuilder.property("modified", PropertyType.String).id(9, 1491182322638959572L);
    entityBuilder.property("modifiedBy", PropertyType.String).id(10, 522166040117273827L);
    entityBuilder.property("rolledBack", PropertyType.String).id(11, 5458371595965064877L);
    entityBuilder.property("rollbackBy", PropertyType.String).id(12, 5467028113369521644L);
    entityBuilder.property("dataType", PropertyType.String).id(13, 4743892356439750355L);
    entityBuilder.property("languageId", PropertyType.String).id(14, 1547637942751883542L);
    entityBuilder.property("visible", PropertyType.String).id(15, 2284269759345625236L);
    entityBuilder.property("marketId", PropertyType.String).id(16, 6898785723875306390L);
    entityBuilder.property("title", PropertyType.String).id(17, 4830794803921863423L);
    entityBuilder.property("acceptedTypes", PropertyType.String).id(18, 8842208389990632597L);
    entityBuilder.property("description", PropertyType.String).id(19, 6693911620559139895L);
    entityBuilder.property("version", PropertyType.String).id(20, 5370815907938224418L);
    entityBuilder.entityDone();
  }

  /**
   * Per-country tariff table with 26 properties over ids 1 to 27; no property has id 14. Each
   * price is a Double, grouped by the standard, norway, postpaid and global prefixes.
   */
  private static void buildEntityPricesForCountry(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("PricesForCountry");
    entityBuilder.id(13, 8134824505247455754L).lastPropertyId(27, 4316050666507300356L);
    entityBuilder.flags(1);
    // The key has id 26 and countryCode has 27, both above the price ids, so lastPropertyId names
    // the countryCode pair.
    entityBuilder.property("id", PropertyType.Long).id(26, 8567872669802709381L).flags(1);
    entityBuilder.property("countryName", PropertyType.String).id(1, 425150567760793844L);
    entityBuilder.property("countryCode", PropertyType.String).id(27, 4316050666507300356L);
    entityBuilder.property("countryId", PropertyType.Int).id(2, 8863849797535422713L).flags(2);
    entityBuilder.property("standardLandline", PropertyType.Double).id(3, 670161171294699294L).flags(2);
    entityBuilder.property("standardMms", PropertyType.Double).id(4, 5108841348450474085L).flags(2);
    entityBuilder.property("standardMobile", PropertyType.Double).id(5, 3257910393114384168L).flags(2);
    entityBuilder.property("standardSms", PropertyType.Double).id(6, 2729252257471368917L).flags(2);
    entityBuilder.property("standardStartfee", PropertyType.Double).id(7, 8719700753413879374L).flags(2);
    entityBuilder.property("norwayLandline", PropertyType.Double).id(8, 4984047474858849251L).flags(2);
    entityBuilder.property("norwayMms", PropertyType.Double).id(9, 1910697723505087211L).flags(2);
    entityBuilder.property("norwayMobile", PropertyType.Double).id(10, 2701371865285094791L).flags(2);
    entityBuilder.property("norwaySms", PropertyType.Double).id(11, 1944098246724552282L).flags(2);
    entityBuilder.property("norwayStartfee", PropertyType.Double).id(12, 2046222311302844108L).flags(2);
    entityBuilder.property("postpaidLandline", PropertyType.Double).id(13, 5083770119647816627L).flags(2);
    entityBuilder.property("postpaidMobile", PropertyType.Double).id(15, 3002445402828633937L).flags(2);
    entityBuilder.property("postpaidSms", PropertyType.Double).id(16, 4951472652030463872L).flags(2);
    entityBuilder.property("postpaidStartfee", PropertyType.Double).id(17, 4321624191191043257L).flags(2);
    entityBuilder.property("globalLandline", PropertyType.Double).id(18, 7773867404965155455L).flags(2);
    entityBuilder.property("globalMms", PropertyType.Double).id(19, 5814281896353531672L).flags(2);
    entityBuilder.property("globalMobile", PropertyType.Double).id(20, 8812851917913319286L).flags(2);
    entityBuilder.property("globalSms", PropertyType.Double).id(21, 2975076407608529623L).flags(2);
    entityBuilder.property("globalStartfee", PropertyType.Double).id(22, 6944509371801174402L).flags(2);
    entityBuilder.property("isincludedPkg", PropertyType.String).id(23, 4954866054491094834L);
    // regionId and countryId are the only Int properties in this entity. Both carry flags 2 like
    // the Doubles around them.
    entityBuilder.property("regionId", PropertyType.Int).id(24, 9177459818830619198L).flags(2);
    entityBuilder.property("linkKey", PropertyType.String).id(25, 3073861775360564510L);
    entityBuilder.entityDone();
  }

  /**
   * Add-on record that stores a Long dbProductExtrasId and reaches its components through relation
   * 8 to entity 27. ProductExtrasDb in turn reaches this entity through its own relation 9.
   */
  private static void buildEntityProductAddonDb(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("ProductAddonDb");
    entityBuilder.id(29, 1850882851737840004L).lastPropertyId(12, 7121083916287895058L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long).id(2, 4518783170500314341L).flags(1);
    entityBuilder.property("addonGroupId", PropertyType.Int).id(3, 5434707439452610012L);
    entityBuilder.property("addonGroupDescription", PropertyType.String).id(4, 6741560123951784096L);
    entityBuilder.property("productId", PropertyType.Int).id(5, 5645421507759197787L);
    entityBuilder.property("productOptionId", PropertyType.Int).id(6, 5886810734408186929L).flags(2);
    entityBuilder.property("productDescription", PropertyType.String).id(7, 4665594481298197998L);
    entityBuilder.property("productDescriptionInternal", PropertyType.String).id(8, 4506475212294950322L);
    entityBuilder.property("currentPrice", PropertyType.Double).id(9, 2829616127911282899L);
    entityBuilder.property("userPrice", PropertyType.Double).id(10, 6557623313775016761L);
    entityBuilder.property("countryCode", PropertyType.String).id(11, 686692807047441375L);
    entityBuilder.property("includedCountries", PropertyType.String).id(12, 7121083916287895058L);
    // dbProductExtrasId holds property id 1 while the key holds 2. As elsewhere, the ids identify
    // properties regardless of where they are declared.
    entityBuilder.property("dbProductExtrasId", PropertyType.Long).id(1, 8659854285293667726L);
    entityBuilder.relation("productComponents", 8, 4726075059116604462L, 27, 7276726659541031100L);
    entityBuilder.entityDone();
  }

  /**
   * Uses property ids 1, 2, 3, 4, 6 and 9. lastPropertyId is 9 (isRequired), so ids 5, 7 and 8
   * belong to no property and the next new one takes 10.
   */
  private static void buildEntityProductExtrasDb(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("ProductExtrasDb");
    entityBuilder.id(30, 9141436360428173557L).lastPropertyId(9, 9150420904182131828L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long).id(2, 1988816497054092265L).flags(1);
    entityBuilder.property("groupId", PropertyType.Int).id(3, 1718056958362301534L).flags(2);
    entityBuilder.property("groupSeq", PropertyType.Int).id(4, 3885929515004407636L);
    entityBuilder.property("isRequired", PropertyType.Int).id(9, 9150420904182131828L);
    entityBuilder.property("replaceMainRaw", PropertyType.Int).id(6, 8615335787932891052L);
    entityBuilder.property("dbTopupProductId", PropertyType.Long).id(1, 373805404148059176L);
    // productAddonsRaw is relation 9 to entity 29 (ProductAddonDb). Together with relation 7 from
    // LutherTopupProductDB and relation 8 from ProductAddonDb, this gives a path from top-up
    // product to extras to add-ons to components.
    entityBuilder.relation("productAddonsRaw", 9, 4086610151496581202L, 29, 1850882851737840004L);
    entityBuilder.entityDone();
  }

  /**
   * Single-String entity shaped like TopUpCategories. The two have the same property names but
   * separate entity and property uids, so their rows are stored apart.
   */
  private static void buildEntityServiceCategories(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("ServiceCategories");
    entityBuilder.id(34, 7160298336197053738L).lastPropertyId(2, 7394442680157713998L);
    entityBuilder.property("id", PropertyType.Long).id(1, 3054619665808989323L).flags(1);
    entityBuilder.property("categories", PropertyType.String).id(2, 7394442680157713998L);
    entityBuilder.entityDone();
  }

  /**
   * Same five data fields as LutherProductComponentDB, but a separate entity (37) reached through
   * ServiceProductDb's relation 11. dbServiceProductId holds property id 1 and the key holds 2.
   */
  private static void buildEntityServiceProductComponentDb(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("ServiceProductComponentDb");
    entityBuilder.id(37, 4612937377303095572L).lastPropertyId(6, 3375980180644462787L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long).id(2, 516220403034181117L).flags(1);
    entityBuilder.property("counterType", PropertyType.String).id(3, 1939793674417241263L);
    entityBuilder.property("counterAmount", PropertyType.String).id(4, 1408007135103402344L);
    entityBuilder.property("unitName", PropertyType.String).id(5, 3465484529446241551L);
    entityBuilder.property("isUnlimited", PropertyType.String).id(6, 3375980180644462787L);
    entityBuilder.property("dbServiceProductId", PropertyType.Long).id(1, 6238078237629464884L);
    entityBuilder.entityDone();
  }

  /**
   * Service product with mostly String fields. productId is a String here but an Int in
   * LutherTopupProductDB and ProductAddonDb, so values from these entities cannot be matched in
   * one typed query.
   */
  private static void buildEntityServiceProductDb(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("ServiceProductDb");
    entityBuilder.id(38, 4909678321699290238L).lastPropertyId(14, 3244740954903758652L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long).id(1, 2303636577092617206L).flags(1);
    entityBuilder.property("productId", PropertyType.String).id(2, 7413484078032798593L);
    entityBuilder.property("productDesc", PropertyType.String).id(3, 3374399635217065573L);
    entityBuilder.property("productCategory", PropertyType.String).id(4, 4480129084419008366L);
    entityBuilder.property("serviceId", PropertyType.String).id(5, 7774174009673087837L);
    entityBuilder.property("serviceCategory", PropertyType.String).id(6, 7618499306086027068L);
    entityBuilder.property("serviceCategoryDesc", PropertyType.String).id(7, 4033117999388545713L);
    // categoryDisplayOrder, svcDefaultDisplayed, serviceIsVisible, allowMultiple and serviceExists
    // are Int properties without flags.
    entityBuilder.property("categoryDisplayOrder", PropertyType.Int).id(8, 4313825345460987444L);
    entityBuilder.property("svcDefaultDisplayed", PropertyType.Int).id(9, 1574186521065188372L);
    entityBuilder.property("amount", PropertyType.String).id(10, 1146637586816789147L);
    entityBuilder.property("serviceIsVisible", PropertyType.Int).id(11, 4056837696668600060L);
    entityBuilder.property("allowMultiple", PropertyType.Int).id(12, 4022972261812398990L);
    entityBuilder.property("serviceExists", PropertyType.Int).id(13, 2308581340139476126L);
    entityBuilder.property("countryCode", PropertyType.String).id(14, 3244740954903758652L);
    // Relation 11 targets entity 37, ServiceProductComponentDb, whose pair appears in its own
    // id(...) call above.
    entityBuilder.relation("productComponents", 11, 1988650790605530557L, 37, 4612937377303095572L);
    entityBuilder.entityDone();
  }

  /**
   * Keeps sim, pin and puk as plain String properties 2 to 4. The schema applies no transformation
   * of its own to them.
   */
  private static void buildEntitySimInfo(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("SimInfo");
    entityBuilder.id(25, 5671007892247427698L).lastPropertyId(4, 6269176660328617404L);
    entityBuilder.property("id", PropertyType.Long).id(1, 480038035015776878L).flags(1);
    entityBuilder.property("sim", PropertyType.String).id(2, 5098030014533769399L);
    entityBuilder.property("pin", PropertyType.String).id(3, 7460678612704792950L);
    entityBuilder.property("puk", PropertyType.String).id(4, 6269176660328617404L);
    entityBuilder.entityDone();
  }

  /**
   * Token record whose tokens and expiry values are all Strings, plus one Bool. Any expiry check
   * has to parse those strings outside the database.
   */
  private static void buildEntityToken(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("Token");
    entityBuilder.id(19, 6452664834675264654L).lastPropertyId(8, 5101471912765703092L);
    entityBuilder.property("id", PropertyType.Long).id(1, 494038616258295767L).flags(1);
    entityBuilder.property("accessToken", PropertyType.String).id(2, 1296740384367914164L);
    entityBuilder.property("accessTokenExpires", PropertyType.String).id(3, 6195462922401979428L);
    entityBuilder.property("refreshToken", PropertyType.String).id(4, 4669270143902870526L);
    entityBuilder.property("refreshTokenExpires", PropertyType.String).id(5, 3751097782996135037L);
    entityBuilder.property("scopeValue", PropertyType.String).id(6, 2464649641571138748L);
    entityBuilder.property("subscriberIDHash", PropertyType.String).id(7, 8549005576226098492L);
    entityBuilder.property("REQUIRESMFA", PropertyType.Bool).id(8, 5101471912765703092L);
    entityBuilder.entityDone();
  }

  /**
   * Same two-property shape as ServiceCategories, under entity id 36 with its own uids.
   */
  private static void buildEntityTopUpCategories(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("TopUpCategories");
    entityBuilder.id(36, 1687189733687314078L).lastPropertyId(2, 1135273391586581604L);
    entityBuilder.property("id", PropertyType.Long).id(1, 82980039835247873L).flags(1);
    entityBuilder.property("categories", PropertyType.String).id(2, 1135273391586581604L);
    entityBuilder.entityDone();
  }

  /**
   * Usage counters. lastPropertyId 31 is amountRemainingRaw. No property has ids 5 to 8, 10 or 15
   * to 23, and the key is id 13, so a new property starts at 32.
   */
  private static void buildEntityUsage(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("Usage");
    entityBuilder.id(4, 4948277811573761811L).lastPropertyId(31, 4343709509923119921L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long).id(13, 8669866968691393430L).flags(1);
    entityBuilder.property("counterType", PropertyType.String).id(1, 1924692089178984943L);
    entityBuilder.property("counterCategory", PropertyType.String).id(2, 7987176930572666742L);
    entityBuilder.property("counterName", PropertyType.String).id(3, 3143034297198636737L);
    entityBuilder.property("counterUnit", PropertyType.String).id(4, 2792050983918322948L);
    // The three amount values and rollover are Doubles with flags 2, and unlimitedRaw at 373 is an
    // Int with the same flags. The schema keeps no rule linking total, used and remaining; each is
    // stored as given.
    entityBuilder.property("amountTotalRaw", PropertyType.Double).id(29, 8631332058110106332L).flags(2);
    entityBuilder.property("amountUsedRaw", PropertyType.Double).id(30, 3513841344261706616L).flags(2);
    entityBuilder.property("amountRemainingRaw", PropertyType.Double).id(31, 4343709509923119921L).flags(2);
    entityBuilder.property("rollover", PropertyType.Double).id(27, 525760084713498466L).flags(2);
    entityBuilder.property("productAddedDateTime", PropertyType.String).id(14, 5356348366982818552L);
    entityBuilder.property("expires", PropertyType.String).id(9, 5083252426600539528L);
    entityBuilder.property("unlimitedRaw", PropertyType.Int).id(28, 4318891425788995786L).flags(2);
    entityBuilder.property("productId", PropertyType.String).id(11, 3697897975959860193L);
    entityBuilder.property("productOptionId", PropertyType.String).id(12, 3148684818008112060L);
    entityBuilder.property("productCountryCode", PropertyType.String).id(24, 9111679525395912674L);
    // includedCountriesCsv is one String, so several countries are held as a single text value.
    // Matching one country means searching inside that text.
    entityBuilder.property("includedCountriesCsv", PropertyType.String).id(25, 7080681156242182966L);
    entityBuilder.property("description", PropertyType.String).id(26, 2567105115572239012L);
    entityBuilder.entityDone();
  }

  /**
   * Only ids 1, 4 and 5 are declared, with lastPropertyId 5. Both credential fields are plain
   * Strings, and the schema itself applies no transformation to either value.
   */
  private static void buildEntityUserCredentials(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("UserCredentials");
    entityBuilder.id(3, 8907368680448022744L).lastPropertyId(5, 3185585455638060225L);
    entityBuilder.property("id", PropertyType.Long).id(1, 3324093822690105249L).flags(1);
    entityBuilder.property("encryptedUserId", PropertyType.String).id(4, 6706799579200667750L);
    entityBuilder.property("encryptedPassword", PropertyType.String).id(5, 3185585455638060225L);
    entityBuilder.entityDone();
  }

  /**
   * lastPropertyId is 16, although the highest declared id is 15 (birthday). No property has ids
   * 12 to 14, so a new property must take 17.
   */
  private static void buildEntityUserInfo(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("UserInfo");
    entityBuilder.id(2, 1307653194440314926L).lastPropertyId(16, 2757975488307784063L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long).id(10, 2422345789309091860L).flags(1);
    entityBuilder.property("subscriberId", PropertyType.String).id(1, 1380502111793227279L);
    entityBuilder.property("firstName", PropertyType.String).id(2, 6681933625743804069L);
    entityBuilder.property("lastName", PropertyType.String).id(3, 2511817520512520817L);
    entityBuilder.property("email", PropertyType.String).id(4, 7784484503490613340L);
    entityBuilder.property("cellPhone", PropertyType.String).id(5, 8554025984418613068L);
    entityBuilder.property("address", PropertyType.String).id(6, 4306428551017654146L);
    entityBuilder.property("city", PropertyType.String).id(7, 4111978920374347871L);
    entityBuilder.property("zipCode", PropertyType.String).id(8, 1954154568964362381L);
    entityBuilder.property("paymentMethod", PropertyType.String).id(11, 4974463177886444687L);
    // birthday is a String and timestamp a Long, so only timestamp sorts numerically. Its unit
    // depends on the code that writes it.
    entityBuilder.property("birthday", PropertyType.String).id(15, 5003919254709653907L);
    entityBuilder.property("timestamp", PropertyType.Long).id(9, 3096283825360381618L);
    entityBuilder.entityDone();
  }

  /**
   * Declares the same 15 fields as UserProductDb under different uids. Its key carries flags 3, as
   * does UserProductComponents', while the other keys use 1 or 129.
   */
  private static void buildEntityUserProduct(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("UserProduct");
    entityBuilder.id(41, 4403232665327721985L).lastPropertyId(16, 5103394377564463795L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long).id(1, 25424653797014892L).flags(3);
    entityBuilder.property("productId", PropertyType.String).id(2, 1706887372038784013L);
    entityBuilder.property("productOptionId", PropertyType.String).id(3, 2051894735150324698L);
    entityBuilder.property("productType", PropertyType.String).id(4, 7640434160611658889L);
    entityBuilder.property("productCategory", PropertyType.String).id(5, 5376418589405908939L);
    entityBuilder.property("productDesc", PropertyType.String).id(6, 5531659179293829358L);
    entityBuilder.property("startDate", PropertyType.String).id(7, 1650504049361841613L);
    entityBuilder.property("expiryDate", PropertyType.String).id(8, 1286126390925561586L);
    entityBuilder.property("productPrice", PropertyType.String).id(9, 4855078518109906315L);
    entityBuilder.property("paidFor", PropertyType.String).id(10, 5546606799355773595L);
    entityBuilder.property("canDelete", PropertyType.String).id(11, 5385073073599866222L);
    entityBuilder.property("mainProduct", PropertyType.String).id(12, 8787721204280932401L);
    // productStatus is a Long, while the nearby paidFor, canDelete and mainProduct are Strings.
    entityBuilder.property("productStatus", PropertyType.Long).id(13, 3496749542410774953L);
    entityBuilder.property("additionalProductsRaw", PropertyType.String).id(14, 8015747557937231146L);
    // productAddnInfo is a String with flags 2 at id 16; UserProductDb stores the same field under
    // id 17. Ids are scoped per entity, so the numbers need not match.
    entityBuilder.property("productAddnInfo", PropertyType.String).id(16, 5103394377564463795L).flags(2);
    // Relation 13 targets entity 42, UserProductComponents, not the Db variant. UserProductDb's
    // relation points at 39 instead, so the two product graphs never share component rows.
    entityBuilder.relation("productComponents", 13, 5447509198736742182L, 42, 85317026847600945L);
    entityBuilder.entityDone();
  }

  /**
   * Seven properties with ids 1 to 7. UserProductAddnInfoDb repeats the same names with its own
   * uids, and no relation in this model targets either entity.
   */
  private static void buildEntityUserProductAddnInfo(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("UserProductAddnInfo");
    entityBuilder.id(54, 2733294390031954390L).lastPropertyId(7, 6249786869237662005L);
    entityBuilder.property("id", PropertyType.Long).id(1, 6698375658644450768L).flags(1);
    entityBuilder.property("group", PropertyType.String).id(2, 3756482938742956606L);
    entityBuilder.property("rlah", PropertyType.Bool).id(3, 178797487166330586L);
    entityBuilder.property("rollover_min", PropertyType.Bool).id(4, 9221343764832738647L);
    entityBuilder.property("incl", PropertyType.String).id(5, 592084072160463363L);
    entityBuilder.property("incl_main", PropertyType.String).id(6, 2955806704265157785L);
    entityBuilder.property("land", PropertyType.String).id(7, 6249786869237662005L);
    entityBuilder.entityDone();
  }

  /**
   * Adds dbProductId as property 8, a plain Long with no declared relation, to the seven fields of
   * UserProductAddnInfo.
   */
  private static void buildEntityUserProductAddnInfoDb(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("UserProductAddnInfoDb");
    entityBuilder.id(55, 2633529420270088776L).lastPropertyId(8, 8090419422023351228L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long).id(1, 1108638895832425546L).flags(1);
    entityBuilder.property("group", PropertyType.String).id(2, 4861853747148898114L);
    entityBuilder.property("rlah", PropertyType.Bool).id(3, 1538145287135509307L);
    entityBuilder.property("rollover_min", PropertyType.Bool).id(4, 633144342286864387L);
    entityBuilder.property("incl", PropertyType.String).id(5, 8227720966500207522L);
    entityBuilder.property("incl_main", PropertyType.String).id(6, 5599707647996284814L);
    entityBuilder.property("land", PropertyType.String).id(7, 6098617622176034760L);
    entityBuilder.property("dbProductId", PropertyType.Long).id(8, 8090419422023351228L);
    entityBuilder.entityDone();
  }

  /**
   * Target of UserProduct's relation 13. amount is an Int here, unlike the String counterAmount of
   * the Luther and Service component entities, so it holds whole numbers only.
   */
  private static void buildEntityUserProductComponents(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("UserProductComponents");
    entityBuilder.id(42, 85317026847600945L).lastPropertyId(6, 915091112503943746L);
    entityBuilder.property("id", PropertyType.Long).id(1, 379057345266066267L).flags(3);
    entityBuilder.property("type", PropertyType.String).id(2, 7691200114302090589L);
    entityBuilder.property("country", PropertyType.String).id(3, 1026098642030840465L);
    entityBuilder.property("amount", PropertyType.Int).id(4, 8099164504083146021L);
    entityBuilder.property("unit", PropertyType.String).id(5, 788623034753287600L);
    entityBuilder.property("isUnlimited", PropertyType.Bool).id(6, 915091112503943746L);
    entityBuilder.entityDone();
  }

  /**
   * Same five data fields as UserProductComponents, plus dbProductId at property id 1 with the key
   * at 2. It is the target of UserProductDb's relation 12.
   */
  private static void buildEntityUserProductComponentsDb(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("UserProductComponentsDb");
    entityBuilder.id(39, 7673065026428510103L).lastPropertyId(7, 7373816529700820817L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long).id(2, 7034307923191823310L).flags(1);
    entityBuilder.property("type", PropertyType.String).id(3, 1361462325986862596L);
    entityBuilder.property("country", PropertyType.String).id(4, 8487740290876963681L);
    entityBuilder.property("amount", PropertyType.Int).id(5, 5619228704087234661L);
    entityBuilder.property("unit", PropertyType.String).id(6, 69377833849261626L);
    entityBuilder.property("isUnlimited", PropertyType.Bool).id(7, 7373816529700820817L);
    entityBuilder.property("dbProductId", PropertyType.Long).id(1, 1083493251585166728L);
    entityBuilder.entityDone();
  }

  /**
   * Counterpart of UserProduct with its own entity id 40 and uids. lastPropertyId 17 belongs to
   * productAddnInfo, and no property has id 15 or 16.
   */
  private static void buildEntityUserProductDb(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = modelBuilder.entity("UserProductDb");
    entityBuilder.id(40, 3581151168127664384L).lastPropertyId(17, 6621091203297788588L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long).id(1, 6755055798631183151L).flags(1);
    entityBuilder.property("productId", PropertyType.String).id(2, 7780294621993108962L);
    entityBuilder.property("productOptionId", PropertyType.String).id(3, 9185212140125523901L);
    entityBuilder.property("productType", PropertyType.String).id(4, 4931264176713592471L);
    entityBuilder.property("productCategory", PropertyType.String).id(5, 6451698911590421038L);
    entityBuilder.property("productDesc", PropertyType.String).id(6, 5691248910191791043L);
    entityBuilder.property("startDate", PropertyType.String).id(7, 828037710169695394L);
    entityBuilder.property("expiryDate", PropertyType.String).id(8, 3636570969672503794L);
    entityBuilder.property("productPrice", PropertyType.String).id(9, 5898699390991568098L);
    entityBuilder.property("paidFor", PropertyType.String).id(10, 5493265910514952061L);
    entityBuilder.property("canDelete", PropertyType.String).id(11, 5302686982189176467L);
    entityBuilder.property("mainProduct", PropertyType.String).id(12, 4061337014105996704L);
    entityBuilder.property("productStatus", PropertyType.Long).id(13, 5748277646390671251L);
    entityBuilder.property("additionalProductsRaw", PropertyType.String).id(14, 8117687860736392602L);
    entityBuilder.property("productAddnInfo", PropertyType.String).id(17, 6621091203297788588L).flags(2);
    // userProductComponents is relation 12 to entity 39, UserProductComponentsDb. Its name differs
    // from UserProduct's productComponents, so code must use each entity's own relation name.
    entityBuilder.relation("userProductComponents", 12, 5309966976779355819L, 39, 7673065026428510103L);
    entityBuilder.entityDone();
  }
}
