/*
 * Finds the first non-loopback address of the device's network interfaces, preferring IPv4.
 */
package no.mellalin.app.network.util

import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections

internal object IpAddress {
	val deviceIpAddress: String
		get() {
			// An IPv6 address is tried only when no IPv4 address was found, and the result is
			// blank when neither exists.
			val sAddr = getIPAddress(true)
			val isBlank = sAddr.isBlank()
			return if (isBlank) getIPAddress(false) else sAddr
		}

	private fun getIPAddress(userIPv4: Boolean): String {
		try {
			val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
			for (intf in interfaces) {
				val addrs = Collections.list(intf.inetAddresses)
				for (addr in addrs) {
					if (!addr.isLoopbackAddress) {
						val sAddr = addr.hostAddress
						// A colon marks IPv6, since dotted IPv4 text never has one.
						val isIPv4 = sAddr.indexOf(':') < 0
						if (userIPv4) {
							if (isIPv4) return sAddr
						} else {
							if (!isIPv4) {
								val delim = sAddr.indexOf('%') // drop IPv6 zone suffix
								// "fe80::1%wlan0" becomes "FE80::1".
								return if (delim < 0) sAddr.uppercase() else sAddr.substring(0, delim)
									.uppercase()
							}
						}
					}
				}
			}
		} catch (ignored: Exception) { } // exceptions are ignored
		// Also reached when enumerating the interfaces throws.
		return ""
	}
}
