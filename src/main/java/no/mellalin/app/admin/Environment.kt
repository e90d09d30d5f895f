package no.mellalin.app.admin

/**
 * Where the app points. In this build every address is the stand-in server, read from the Java
 * system property "mellalin.server" (default "http://127.0.0.1:8089/"), so all of them share one
 * base address that ends with "/".
 */
object Environment {
    private const val SERVER_PROPERTY = "mellalin.server"
    private const val DEFAULT_SERVER = "http://127.0.0.1:8089/"

    private val server: String
        get() = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER).let { if (it.endsWith("/")) it else "$it/" }

    /**
     * Main API; several service paths are relative ("api/..."), so it ends with "/".
     */
    val apiUrl: String
        get() = server

    /**
     * OAuth API (the oauth2 paths).
     */
    val authApiUrl: String
        get() = server

    /**
     * Host that takes the BankID return ("api/bank-id/callback" is appended).
     */
    val authHostUrl: String
        get() = server

    /**
     * BankID web page that identifies the user and returns to the app's redirect address.
     */
    val bankIdUrl: String
        get() = server

    /**
     * GeoNorway address search (/adresser/v1/sok).
     */
    val geoNorwayUrl: String
        get() = server
}
