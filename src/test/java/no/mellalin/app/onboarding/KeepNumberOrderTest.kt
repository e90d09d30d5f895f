/*
 * Runs a full onboarding order for a customer who keeps 98765432. The path covers e-mail, a 5 GB
 * Mycall Norge mobile plan, a simulated BankID, an address chosen from suggestions and a transfer
 * date three days ahead. After the second switch and the identification in the summary's sheet,
 * the order page thanks the customer and the server must report the order completed.
 */
package no.mellalin.app.onboarding

import no.mellalin.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class KeepNumberOrderTest : OnboardingFlow() {

    @Test
    fun aNewCustomerKeepsTheirNumberAndPicksATransferDate() {
        register()
        Screen.type(onboarding, 0, "98765432")
        tap("Next")
        Screen.type(onboarding, 0, "kari.lie@example.com")
        Screen.type(onboarding, 1, "kari.lie@example.com")
        tap("Next")
        Screen.click(onboarding, "Mobile plan")
        tap("Next")
        Screen.click(onboarding, "Mycall Norge")
        Screen.click(onboarding, "5 GB")
        tap("Next")
        tap("Simulate BankID")
        Screen.type(onboarding, 0, "Kongens gate")
        assertTrue(Screen.dump(onboarding), shows("Kongens gate 10, 7011 TRONDHEIM"))
        Screen.click(onboarding, "Kongens gate 10, 7011 TRONDHEIM")
        tap("Next")
        // Formatted as dd.MM.yyyy so it matches the text the picker shows, and it is then clicked
        // as that text.
        val date = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        tap("Pick transfer date")
        assertTrue(Screen.dump(onboarding), shows(date))
        Screen.click(onboarding, date)
        tap("Next")
        assertTrue(Screen.dump(onboarding), Screen.hasText(onboarding, "Date of transfer"))
        // Flips the second switch on the summary, the one that lets Go to payment proceed.
        toggle(1)
        tap("Go to payment")
        identifyWithBankIdInTheSheet()
        // The first Go to payment opened the identification sheet; this tap places the order.
        tap("Go to payment")
        assertTrue(Screen.dump(onboarding), shows("Thank you for your order"))
        assertTrue(server.orderCompleted("98765432"))
    }
}
