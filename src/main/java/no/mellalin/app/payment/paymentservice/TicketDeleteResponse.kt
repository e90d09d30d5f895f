package no.mellalin.app.payment.paymentservice

/**
 * Body of DELETE /api/payments/profiles/{ticketId}. None of its fields are read: a body that
 * parses means the profile was deleted.
 */
class TicketDeleteResponse
