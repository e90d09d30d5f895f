package no.mellalin.app.network.storage

// Increment each time schema of database changes
const val DATABASE_VERSION = 2
