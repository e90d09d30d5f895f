/*
 * Empty marker interface implemented by every OrderFlowData step payload.
 */
package no.mellalin.app.models.orderflow

interface OrderFlowDataRequests
