/*
 * An immutable holder of one person's identity fields, with equality, hashing and copy generated
 * by the data class.
 */
package no.mellalin.app.network.models

/**
 * Only nbid_additional_cert_info and nbid_tid may be null; every other field must be given.
 */
data class Data(
    val idp_id: String,
    val name: String,
    val family_name: String,
    val given_name: String,
    val birthdate: String,
    val nin: String,
    val nin_type: String,
    val nin_issuing_country: String,
    val nbid_subject_uuid: String,
    val nbid_originator: String,
    val nbid_additional_cert_info: String?,
    val nbid_tid: String?,
    val nbid_alternative_subject: String,
    val nbid_updated_at: String,
    val nbid_idp: String,
    val nbid_auth_time: String,
    val sub: String,
    val idp_issuer: String
)
