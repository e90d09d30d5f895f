/*
 * Builds the request bodies the app sends for payments, renewal stops, purchase confirmation,
 * invoice-type changes and orders. Payment and StopRenewal hide their constructors behind
 * createInstance factories. OrderObjectPostpaid keeps prices as strings and recomputes TOTAL_FEE
 * over all products each time one is added. Order keeps prices as ints inside a private
 * OrderObject and adds each new price to a running total. Both order kinds build their product
 * lines from a domain Product, ServiceProduct or UserProduct, turning an option id of zero or null
 * into a null PRODUCT_OPTION_ID.
 */
package no.mellalin.app.models;

import java.util.ArrayList;
import java.util.List;

import no.mellalin.app.models.api.ServiceProduct;
import no.mellalin.app.models.api.userproduct.UserProduct;
import no.mellalin.app.utils.NetUtil;
import no.mellalin.app.utils.StringUtil;

public class Request {

    public static class Payment {
        private String orderId;
        private String ip;
        private String amount;
        private String profile;
        private String method;

        private Payment(final String orderId, final String ip, final int amount, final String profile,
                        final String method) {
            this.orderId = orderId;
            this.ip = ip;
            // The int amount is kept as decimal text, so 50 becomes "50".
            this.amount = Integer.toString(amount);
            this.profile = profile;
            this.method = method;
        }

        public static Payment createInstance(final String orderId, final String ip, final int amount,
                                             final String profile, final String method) {
            return new Payment(orderId, ip, amount, profile, method);
        }
    }

    public static class StopRenewal {
        /**
         * Every instance built here keeps delay at 0, since neither the constructor nor the
         * factory sets it.
         */
        private int delay = 0;
        private String subscriberRenewalId;
        private String username;

        private StopRenewal(String username, String subscriberRenewalId) {
            this.subscriberRenewalId = subscriberRenewalId;
            this.username = username;
        }

        public static StopRenewal createInstance(String username, final String subscriberRenewalId) {
            return new StopRenewal(username, subscriberRenewalId);
        }


    }


    /**
     * TOTAL_FEE and product prices are strings, while the nested Order below uses int.
     */
    public static class OrderObjectPostpaid {
        public final String SOURCE = "APP";
        public String CLIENT_IP;
        public String CURRENCY; // "CURRENCY": "NOK",
        public OrderCustomer CUSTOMER;
        public String SESSION_ID;
        public String ORDER_TYPE;
        public OrderPayment PAYMENT;
        public OrderPhone PHONE; //like msisdn
        public List<Product> PRODUCTS;
        public String TOTAL_FEE;


        /**
         * Sets the client IP from NetUtil and fixes CURRENCY at "NOK". PRODUCTS and TOTAL_FEE stay
         * null until addProduct is called.
         */
        public static OrderObjectPostpaid createInstance(String orderType, String sessionId,
                String firstName, String lastName,
                String subscriberId, String invoiceType, Boolean isPrePaid) {

            OrderObjectPostpaid order = new OrderObjectPostpaid();
            order.ORDER_TYPE = orderType;
            order.CLIENT_IP = NetUtil.INSTANCE.getDeviceIpAddress();
            order.SESSION_ID = sessionId;
            order.CURRENCY = "NOK";
            order.CUSTOMER = new OrderCustomer(firstName, lastName);
            // isPrePaid is unboxed here, so a null argument throws NullPointerException; true
            // gives "PREPAID", false gives "POSTPAID".
            order.PAYMENT = new OrderPayment((isPrePaid) ? "PREPAID"
                    : "POSTPAID",
                    invoiceType);
            order.PHONE = new OrderPhone(subscriberId);
            return order;
        }


        /**
         * The list is created on first use, and the total is rebuilt from every product's PRICE on
         * each call rather than incremented.
         */
        public void addProduct(final Product product) {
            if (this.PRODUCTS == null) {
                this.PRODUCTS = new ArrayList<>();
            }
            this.PRODUCTS.add(product);
            int newPrice = 0;
            for (Product prod : this.PRODUCTS) {
                // Each PRICE must be decimal integer text: prices "99" and "50" give TOTAL_FEE
                // "149", while a non-numeric price throws NumberFormatException after the product
                // has already been added to the list.
                newPrice += Integer.parseInt(prod.PRICE);
            }
            this.TOTAL_FEE = "" + newPrice;
        }

        /**
         * Line identity for a postpaid product; CATEGORY is the line's NAME or null, as the
         * Product constructors choose.
         */
        private static class ProductType {
            private String PRODUCT_ID;
            private String PRODUCT_OPTION_ID;
            private String CATEGORY;

            public ProductType(final String productId, final String productOptionId,
                    final String category) {
                PRODUCT_ID = productId;
                PRODUCT_OPTION_ID = productOptionId;
                CATEGORY = category;
            }
        }

        public static class Product {
            public String NAME;
            public String PRICE;
            public String TEXT;
            public int BONUS;
            public ProductType TYPE;

            /**
             * NAME is the line kind given by the caller; TEXT is the product's display name.
             */
            public Product(final no.mellalin.app.models.Product product, String name, Boolean useCategory) {
                this.NAME = name;// "TOPUP", "SUBSCRIPTION"
                this.PRICE = "" + product.getPrice();

                this.TEXT = product.getName();

                // An option id of null or 0 leaves PRODUCT_OPTION_ID null, while an option id of 5
                // gives "5".
                final int optionId = (product.getOptionId() != null) ? product.getOptionId() : 0;


                this.BONUS = 0;
                String productOptionId = (optionId != 0) ? "" + optionId : null;
                // With useCategory false, CATEGORY stays null; with true, it repeats NAME.
                this.TYPE = new ProductType("" + product.getId(),
                        productOptionId,
                        (useCategory) ? name : null);

            }


            public Product(final ServiceProduct serviceProduct, String name) {
                this.NAME = name;// "TOPUP", "SUBSCRIPTION"
                // The price is narrowed to int before it is turned into text, so PRICE always
                // holds whole-number text that addProduct can parse.
                this.PRICE = "" + (int) serviceProduct.getAmountPrice();
                this.TEXT = serviceProduct.getProductDesc();
                this.BONUS = (int) serviceProduct.getAmountBonus();

                // An option id of 0 gives null instead of "0"; this constructor always sets
                // CATEGORY to name.
                String productOptionId = (serviceProduct.getAmountOptionId() != 0)
                        ? "" + serviceProduct.getAmountOptionId() : null;
                this.TYPE = new ProductType(serviceProduct.getProductId(),
                        productOptionId, name);
            }

            public Product(final UserProduct userProduct, String name) {
                this.NAME = name;// "TOPUP", "SUBSCRIPTION"
                // The price string is taken as it is, so addProduct can parse it only if it is
                // integer text.
                this.PRICE = userProduct.getProductPrice();
                this.TEXT = userProduct.getProductDesc();
                // The option id string must parse as an int or a NumberFormatException is thrown;
                // a value of "0" ends up as a null option id.
                final int optionId = (userProduct.getProductOptionId() != null) ? Integer.parseInt(
                        userProduct.getProductOptionId()) : 0;
                this.BONUS = 0;
                String productOptionId = (optionId != 0) ? "" + optionId : null;
                this.TYPE = new ProductType(userProduct.getProductId(),
                        productOptionId, name);
            }

        }


    }

    public static class OrderPayment {
        public String PAYMENT_TYPE; // "PREPAID" "POSTPAID"
        public String INVOICE_TYPE;

        public OrderPayment(String paymentType, String invoiceType) {
            PAYMENT_TYPE = paymentType;
            INVOICE_TYPE = invoiceType;
        }
    }

    public static class OrderCustomer {
        /**
         * SSN stays null in every instance, since the constructor sets only the two names.
         */
        public String SSN = null;
        public String LAST_NAME;
        public String FIRST_NAME;

        public OrderCustomer(String firstName, String lastName) {
            this.FIRST_NAME = firstName;
            this.LAST_NAME = lastName;
        }

    }


    public static class OrderPhone {

        public String MSISDN;

        public OrderPhone(String msisdn) {
            this.MSISDN = msisdn;
        }
    }

    /**
     * Wraps an OrderObject in the field order. The private OrderObject can only be built through
     * the factories here, each of which sets CELLPHONE, CURRENCY, IP, NOOFPRODUCTS and PRODUCTS.
     */
    public static class Order {

        private OrderObject order;

        /**
         * Creates a mock order holding a single top-up product
         *
         * @param userId       the username
         * @param defaultIp    initial IP value
         * @return a mockup Order
         */
        public static Order createMockInstance(final String userId, final String defaultIp) {
            // Builds a one-line order: NOOFPRODUCTS is 1 and TOTAL_FEE equals the single product's
            // price of 50.
            Order orderObject = new Order();
            final OrderObject newOrder = new OrderObject();
            newOrder.CELLPHONE = userId;
            newOrder.CURRENCY = "NOK";
            newOrder.IP = defaultIp;
            newOrder.NOOFPRODUCTS = 1;
            final Product newProduct = new Product();
            newProduct.BONUS = 0.0;
            newProduct.NAME = "TOPUP";
            newProduct.PRICE = 50;
            newProduct.TEXT = "Mock Product";
            // The option id goes through ProductType's constructor, so any value of 0 or below
            // would be stored as null.
            newProduct.TYPE = new ProductType("22", 27);
            newOrder.PRODUCTS = new ArrayList<>();
            newOrder.PRODUCTS.add(newProduct);
            newOrder.TOTAL_FEE = newProduct.PRICE;
            orderObject.order = newOrder;
            return orderObject;
        }

        /**
         * Create an Order
         *
         * @param username     the username
         * @param currency     given currency
         * @param defaultIp    initial IP value
         * @param products     list of products
         * @return an Order data class ready to be send
         */
        public static Order createInstance(final String username, final String currency,
                final String defaultIp, final List<Product> products) {
            Order orderObject = new Order();
            final OrderObject newOrder = new OrderObject();
            newOrder.CELLPHONE = username;
            newOrder.CURRENCY = currency;
            newOrder.IP = defaultIp;
            // The count is taken once here; addProduct keeps it in step with the list after that.
            newOrder.NOOFPRODUCTS = products.size();
            // The caller's list is stored itself, so later addProduct calls append to that same
            // list.
            newOrder.PRODUCTS = products;
            for (Product product : products) {
                // TOTAL_FEE starts at 0 from the OrderObject constructor, so prices 50 and 99 give
                // 149; an empty list leaves the total at 0.
                newOrder.TOTAL_FEE += product.PRICE;
            }
            orderObject.order = newOrder;
            return orderObject;
        }

        /**
         * Create an Order without products
         *
         * @param username the username
         * @param currency given currency
         * @param defaultIp initial IP value
         * @return an Order data class ready to be send
         */
        public static Order createInstance(final String username, final String currency,
                final String defaultIp) {
            Order orderObject = new Order();
            final OrderObject newOrder = new OrderObject();
            newOrder.CELLPHONE = username;
            newOrder.CURRENCY = currency;
            newOrder.IP = defaultIp;
            // TOTAL_FEE is left at its constructor value of 0, and the list is mutable so
            // addProduct can append to it.
            newOrder.NOOFPRODUCTS = 0;
            newOrder.PRODUCTS = new ArrayList<>();
            orderObject.order = newOrder;
            return orderObject;
        }

        /**
         * Adds a product to the order
         *
         * @param product a given product
         */
        public void addProduct(final Product product) {
            if (this.order.PRODUCTS == null) {
                this.order.PRODUCTS = new ArrayList<>();
            }
            this.order.PRODUCTS.add(product);
            // The running total is added to instead of recomputed: adding a line priced 30 to an
            // order totalling 50 gives 80.
            this.order.TOTAL_FEE += product.PRICE;
            // Count is taken from the list size, so it also covers lines added to the caller's
            // list outside this method.
            this.order.NOOFPRODUCTS = this.order.PRODUCTS.size();
        }



        /**
         * Identity of an order line: a product id plus an optional option id, where zeroToNull
         * turns any option id of 0 or below into null.
         */
        private static class ProductType {
            private String PRODUCT_ID;
            private Integer PRODUCT_OPTION_ID;

            public ProductType(final String productId, final Integer productOptionId) {
                PRODUCT_ID = productId;
                PRODUCT_OPTION_ID = zeroToNull(productOptionId);
            }

            /**
             * Only PRODUCT_ID feeds the hash; objects that are equal share PRODUCT_ID, so they
             * also share this hash.
             */
            @Override
            public int hashCode() {
                int hash = 6727;
                hash = hash + (null == PRODUCT_ID ? 0 : PRODUCT_ID.hashCode());
                return hash;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == null) {
                    return false;
                }
                // isAssignableFrom rejects any object that is not a ProductType before the cast
                // below.
                if (!ProductType.class.isAssignableFrom(obj.getClass())) {
                    return false;
                }

                final ProductType other = (ProductType) obj;
                // Both fields must match; option ids are compared with equals, so two boxed
                // Integers of the same value count as equal, and two nulls count as equal.
                if (identical(this.PRODUCT_ID, other.PRODUCT_ID)
                        && (this.PRODUCT_OPTION_ID == null ? other.PRODUCT_OPTION_ID == null
                        : this.PRODUCT_OPTION_ID.equals(other.PRODUCT_OPTION_ID))) {
                    return true;
                }
                return false;
            }

            @Override
            public String toString() {
                // A null PRODUCT_OPTION_ID is printed as "null" by %d.
                return String.format("ProductType { PRODUCT_ID: %s, PRODUCT_OPTION_ID: %d}",
                        PRODUCT_ID, PRODUCT_OPTION_ID);
            }

            /**
             * A utility method to test if two objects of the same type have
             * the same value or both are
             * null.
             *
             * @param obj1
             * @param obj2
             * @return boolean
             */
            private boolean identical(final String obj1, final String obj2) {
                // The first three checks cover every case where either side is null, so obj1 is
                // non-null when equals is reached.
                if (obj1 == null && obj2 != null) {
                    return false;
                }
                if (obj2 == null && obj1 != null) {
                    return false;
                }
                if (obj2 == null && obj1 == null) {
                    return true;
                }
                return obj1.equals(obj2); // use the equals method
            }

        }

        /**
         * Order line with an int PRICE that addProduct and the createInstance overloads add to
         * TOTAL_FEE.
         */
        public static class Product {

            public String NAME;
            public int PRICE;
            public String TEXT;
            public Double BONUS;
            public ProductType TYPE;


            /**
             * Leaves every field null or 0; createMockInstance fills the fields itself.
             */
            public Product() {
            }

            public Product(final String name, final int price, final String text, final double bonus,
                    final String productId, final int productOptionId) {
                this.NAME = name;
                this.PRICE = price;
                this.TEXT = text;
                this.BONUS = bonus;
                // The int option id is boxed and passed through zeroToNull, so 0 is stored as
                // null.
                this.TYPE = new ProductType(productId, productOptionId);
            }

            public Product(final no.mellalin.app.models.Product product) {
                // Any product type other than subscription is labelled "TOPUP".
                this.NAME = (product.getProductType() == no.mellalin.app.models.ProductType.subscription) ? "SUBSCRIPTION"
                        : "TOPUP";
                this.PRICE = product.getPrice();
                this.TEXT = product.getName();
                this.BONUS = 0.0;
                final Integer productOptionId = product.getOptionId();
                // Null and 0 are mapped here, and the ProductType constructor also maps negatives
                // to null, so only positive option ids are kept.
                this.TYPE =
                        new ProductType("" + product.getId(), (productOptionId == null || productOptionId == 0) ? null
                                : productOptionId);

            }

            public String getProductId() {
                return StringUtil.INSTANCE.nullToEmpty(TYPE.PRODUCT_ID);
            }

            public String getProductOptionId() {
                // Returns "" for a null option id or one of 0 or below, otherwise its decimal
                // text.
                return zeroOrNullToEmptyString(TYPE.PRODUCT_OPTION_ID);
            }

            public int getPrice() {
                return PRICE;
            }

            /**
             * Only TEXT feeds the hash; equal lines share TEXT, so they also share this hash.
             */
            @Override
            public int hashCode() {
                int hash = 6727;
                hash = hash + (null == TEXT ? 0 : TEXT.hashCode());
                return hash;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == null) {
                    return false;
                }
                if (!Product.class.isAssignableFrom(obj.getClass())) {
                    return false;
                }

                final Product other = (Product) obj;
                // All five fields must match; PRICE is compared with ==, BONUS with Double.equals,
                // and TYPE through ProductType.equals.
                if (identical(this.NAME, other.NAME)
                        && this.PRICE == other.PRICE
                        && identical(this.TEXT, other.TEXT)
                        && this.BONUS.equals(other.BONUS)
                        && identical(this.TYPE, other.TYPE)) {
                    return true;
                }
                return false;
            }

            /**
             * A utility method to test if two objects of the same type have
             * the same value or both are
             * null.
             *
             * @param obj1
             * @param obj2
             * @return boolean
             */
            private boolean identical(final String obj1, final String obj2) {
                if (obj1 == null && obj2 != null) {
                    return false;
                }
                if (obj2 == null && obj1 != null) {
                    return false;
                }
                if (obj2 == null && obj1 == null) {
                    return true;
                }
                return obj1.equals(obj2); // use the equals method
            }

            private boolean identical(final ProductType obj1, final ProductType obj2) {
                if (obj1 == null && obj2 != null) {
                    return false;
                }
                if (obj2 == null && obj1 != null) {
                    return false;
                }
                if (obj2 == null && obj1 == null) {
                    return true;
                }
                return obj1.equals(obj2); // use the equals method
            }

            /**
             * Joins NAME, product id and option text with underscores: "SUBSCRIPTION", "7" and
             * option 3 give "SUBSCRIPTION_7_3", while a null option gives "SUBSCRIPTION_7_".
             */
            public String getProductSpec() {
                return this.NAME + "_" + this.TYPE.PRODUCT_ID + "_" + zeroOrNullToEmptyString(
                        this.TYPE.PRODUCT_OPTION_ID);
            }

            @Override
            public String toString() {
                // A null BONUS is printed as "null" by %f.
                return String.format(
                        "Product: { NAME: %s, PRICE: %d, TEXT: %s, BONUS: %f, TYPE: %s}",
                        NAME, PRICE, TEXT, BONUS, TYPE.toString());
            }
        }

        /**
         * Body held by Order; SOURCE is always "APP", and NOOFPRODUCTS and TOTAL_FEE are kept by
         * the factories and addProduct.
         */
        private static class OrderObject {
            public final String SOURCE = "APP";
            public String CELLPHONE;
            public String CURRENCY; // "CURRENCY": "NOK",
            public String IP;
            public int NOOFPRODUCTS;
            public List<Product> PRODUCTS;
            public int TOTAL_FEE;

            /**
             * TOTAL_FEE starts at 0 and is set from the products given at creation and through addProduct.
             */
            private OrderObject() {
                this.TOTAL_FEE = 0;
            }
        }

    }


    /**
     * Examples: 4 gives "4"; 0, -1 and null give "".
     */
    private static String zeroOrNullToEmptyString(final Integer optionId) {
        return (null != optionId && optionId > 0) ? Integer.toString(optionId) : "";
    }

    private static Integer zeroToNull(final Integer optionId) {
        // Examples: 0 and -2 give null, 4 stays 4, and null stays null.
        return (null != optionId && optionId <= 0) ? null : optionId;
    }


    /**
     * Holds the purchase order id and session id, both set only by the constructor.
     */
    public static class ConfirmPurchaseOrder {

        String purchaseOrderId;
        String sessionId;

        public ConfirmPurchaseOrder(String purchaseOrderId, String sessionId) {
            this.purchaseOrderId = purchaseOrderId;
            this.sessionId = sessionId;
        }
    }

    /**
     * Holds the username and the new invoice method, both set only by the constructor.
     */
    public static class ChangeInvoiceType {

        private String username;
        private String invoiceMethod;

        public ChangeInvoiceType(String username, String invoiceMethod) {
            this.username = username;
            this.invoiceMethod = invoiceMethod;
        }
    }


}
