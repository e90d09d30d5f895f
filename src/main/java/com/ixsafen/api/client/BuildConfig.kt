package com.ixsafen.api.client

/**
 * Version of the Ixsafen SDK.
 */
object BuildConfig {
  /**
   * Constant val, so the string is inlined into callers at compile time.
   */
  const val SDK_VERSION = "22.7.0"
}
