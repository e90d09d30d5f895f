/*
 * Builds fixed SubscriptionProduct sample data as extensions on the class's companion object.
 * Three builders construct near-identical products that differ only in id, display names, the two
 * repeated integers after the names, the GPRS amount and the trailing slug; the country string and
 * the other four components are shared. Only mock() and mockList() are visible outside the file,
 * and mockList() gathers all three variants in a fixed order. Each call constructs new objects
 * rather than returning a shared instance.
 */
package no.mellalin.app.models.mock

import no.mellalin.app.models.SubscriptionProduct
import no.mellalin.app.models.SubscriptionProductComponent

/**
 * Public default sample: the 1GB variant with id 1103.
 */
fun SubscriptionProduct.Companion.mock(): SubscriptionProduct {
    // Arguments are positional and must follow the SubscriptionProduct constructor order; the id
    // 1103 appears in the first, eleventh and twentieth positions, so changing the id means
    // updating all three.
    return SubscriptionProduct(
        1103,
        null,
        "MyCall EU+ 1GB",
        "MyCall EU+ 1GB",
        "MyCall EU+ 1GB Bankkort",
        "MyCall EU+ 1GB",
        249,
        249,
        1,
        "Prepaid",
        1103,
        0,
        "SUBSCRIPTION",
        null,
        "MyCall EU+",
        null,
        "EU",
        "AT,BE,BG,CA,CH,CY,CZ,DE,DK,EE,ES,FI,FR,GB,GR,HR,HU,IE,IS,IT,LI,LT,LU,LV,MT,NL,NO,PL,PT,RO,SE,SI,SK,US",
        true,
        1103,
        listOf(
            SubscriptionProductComponent(
                "GPRS",
                1000,
                "MB",
                "0"
            ),
            SubscriptionProductComponent(
                "MMSMO",
                20000,
                "STK",
                "1"
            ),
            SubscriptionProductComponent(
                "MO",
                20000,
                "MIN",
                "1"
            ),
            SubscriptionProductComponent(
                "MORO",
                20000,
                "MIN",
                "1"
            ),
            SubscriptionProductComponent(
                "SMSMO",
                20000,
                "STK",
                "1"
            )
        ),
        null,
        "MyCall EU+ 1GB",
        "mycall-eu-1gb"
    )
}

/**
 * Private, so it is reachable only through mockList(); it mirrors mock() with id 1102, the values
 * 199 and a 500 MB GPRS component.
 */
private fun SubscriptionProduct.Companion.mock500MB(): SubscriptionProduct {
    return SubscriptionProduct(
        1102,
        null,
        "MyCall EU+ 500MB",
        "MyCall EU+ 500MB",
        "MyCall EU+ 500MB Bankkort",
        "MyCall EU+ 500MB",
        199,
        199,
        1,
        "Prepaid",
        1102,
        0,
        "SUBSCRIPTION",
        null,
        "MyCall EU+",
        null,
        "EU",
        "AT,BE,BG,CA,CH,CY,CZ,DE,DK,EE,ES,FI,FR,GB,GR,HR,HU,IE,IS,IT,LI,LT,LU,LV,MT,NL,NO,PL,PT,RO,SE,SI,SK,US",
        true,
        1102,
        listOf(
            SubscriptionProductComponent(
                "GPRS",
                500,
                "MB",
                "0"
            ),
            SubscriptionProductComponent(
                "MMSMO",
                20000,
                "STK",
                "1"
            ),
            SubscriptionProductComponent(
                "MO",
                20000,
                "MIN",
                "1"
            ),
            SubscriptionProductComponent(
                "MORO",
                20000,
                "MIN",
                "1"
            ),
            SubscriptionProductComponent(
                "SMSMO",
                20000,
                "STK",
                "1"
            )
        ),
        null,
        "MyCall EU+ 500MB",
        "mycall-eu-500mb"
    )
}

/**
 * Private like mock500MB(); it uses the same layout with id 1104, the values 299 and a 3000 MB
 * GPRS component.
 */
private fun SubscriptionProduct.Companion.mock3GB(): SubscriptionProduct {
    return SubscriptionProduct(
        1104,
        null,
        "MyCall EU+ 3GB",
        "MyCall EU+ 3GB",
        "MyCall EU+ 3GB Bankkort",
        "MyCall EU+ 3GB",
        299,
        299,
        1,
        "Prepaid",
        1104,
        0,
        "SUBSCRIPTION",
        null,
        "MyCall EU+",
        null,
        "EU",
        "AT,BE,BG,CA,CH,CY,CZ,DE,DK,EE,ES,FI,FR,GB,GR,HR,HU,IE,IS,IT,LI,LT,LU,LV,MT,NL,NO,PL,PT,RO,SE,SI,SK,US",
        true,
        1104,
        listOf(
            SubscriptionProductComponent(
                "GPRS",
                3000,
                "MB",
                "0"
            ),
            SubscriptionProductComponent(
                "MMSMO",
                20000,
                "STK",
                "1"
            ),
            SubscriptionProductComponent(
                "MO",
                20000,
                "MIN",
                "1"
            ),
            SubscriptionProductComponent(
                "MORO",
                20000,
                "MIN",
                "1"
            ),
            SubscriptionProductComponent(
                "SMSMO",
                20000,
                "STK",
                "1"
            )
        ),
        null,
        "MyCall EU+ 3GB",
        "mycall-eu-3gb"
    )
}

/**
 * Returns the three variants ordered by GPRS amount, 500, 1000 then 3000 MB, so index 1 is built
 * the same way as mock(), though as a separate instance.
 */
fun SubscriptionProduct.Companion.mockList(): List<SubscriptionProduct> {
    return listOf(
        mock500MB(),
        mock(),
        mock3GB()
    )
}
