/*
 * Kinds of network connection, with cellular split by generation plus an unknown-generation case.
 */
package io.belriza;

enum ConnectionType {
    UNKNOWN,
    OFFLINE,
    WIFI,
    ETHERNET,
    BLUETOOTH,
    VPN,
    CELLULAR_2G,
    CELLULAR_3G,
    CELLULAR_4G,
    CELLULAR_5G,
    CELLULAR_UNKNOWN
}
