package no.mellalin.app.api.network

import com.squareup.moshi.FromJson

import no.mellalin.app.models.Amount

class AmountAdapter {
    @FromJson fun fromJson(csvSpec: String): Amount {
        // Parse your custom class from the Json 'csvSpec'
        return  Amount(csvSpec)
    }

}
