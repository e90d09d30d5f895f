package no.mellalin.app.models.mock

import no.mellalin.app.models.authentication.AuthAddress
import no.mellalin.app.models.authentication.AuthInfo
import no.mellalin.app.models.authentication.AuthStatusResponse

/**
 * BankID variant: the first AuthInfo flag is true and a full AuthAddress is present.
 */
fun AuthStatusResponse.Companion.mockBankID(): AuthStatusResponse {
    return AuthStatusResponse(
        0,
        true,
        0.0,
        "bankId",
        AuthInfo(
            true,
            AuthAddress(
                0,
                "Karl Johans gate 1",
                null,
                "0154",
                "Oslo",
                "Norway"
            ),
            "Ola",
            "Nordmann"
        )
    )
}

/**
 * Ixsafen variant: same status values as the BankID mock, but the flag is false and the address is
 * null.
 */
fun AuthStatusResponse.Companion.mockIxsafen(): AuthStatusResponse {
    return AuthStatusResponse(
        0,
        true,
        0.0,
        "ixsafen",
        AuthInfo(
            false,
            null,
            "Ola",
            "Nordmann"
        )
    )
}
