/*
 * Finds the device's IPv4 address as a string, preferring the Wi-Fi address from WifiManager and
 * falling back to a scan of the network interfaces. Both paths log and swallow exceptions and
 * report failure as an empty string, so callers test for emptiness instead of catching.
 */
package no.mellalin.app.utils

import android.content.Context
import android.net.wifi.WifiManager

import java.math.BigInteger
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.UnknownHostException
import java.nio.ByteOrder

import no.mellalin.app.MyCallApplication

import timber.log.Timber

object NetUtil {
    /**
     * device IP retrieval code
     */
    val deviceIpAddress: String
        get() = "".ifEmpty { wifiIpAddress }.ifEmpty { internalIpAddress }

    /**
     * Get an IPv4 address from the non-loopback interfaces that are up
     * @return  address or empty string
     */
    private val internalIpAddress: String
        get() {
            var ip = ""
            try {
                val interfaces = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val intf = interfaces.nextElement()
                    intf.name
                    if (intf.isLoopback) continue
                    if (!intf.isUp) continue
                    val addrs = intf.inetAddresses
                    while (addrs.hasMoreElements()) {
                        val addr = addrs.nextElement()
                        // Skips loopback and link-local addresses, so a 169.254.x.x address never
                        // counts.
                        if (addr.isLoopbackAddress || addr.isLinkLocalAddress) continue
                        if (addr is Inet4Address) {
                            ip = addr.getHostAddress()
                            // The break leaves only the address loop, so a later interface with an
                            // IPv4 address replaces an earlier one's.
                            break
                        }
                    }
                }
            } catch (ex: Exception) {
                Timber.d(ex)
            }
            return ip
        }

    /**
     * get phone Wifi IP address
     */
    val wifiIpAddress: String
        get() {
            val wifiManager = MyCallApplication.context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val ipAddress = wifiManager.connectionInfo.ipAddress
            var ip = ""
            try {
                val inetAddress: InetAddress = fromIntIpSpec(ipAddress)
                ip = inetAddress.hostAddress
            } catch (ex: Exception) {
                Timber.d(ex)
            }
            return ip
        }

    @Throws(UnknownHostException::class)
    private fun fromIntIpSpec(ipSpec: Int): InetAddress {
        // getByAddress accepts only 4 or 16 bytes, so the minimal two's-complement form must be
        // exactly four bytes; 0 yields one byte, throws, and leaves wifiIpAddress empty.
        return InetAddress.getByAddress(
            BigInteger.valueOf(
                if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
                    // On a little-endian device 0x0501A8C0 becomes 0xC0A80105, whose bytes C0 A8
                    // 01 05 read as 192.168.1.5.
                    Integer.reverseBytes(ipSpec)
                } else {
                    ipSpec
                }.toLong()
            ).toByteArray()
        )
    }
}
