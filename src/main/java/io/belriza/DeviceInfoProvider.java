/*
 * Collects device, app, locale and network facts from Android system services and Build constants,
 * through one shared instance. Most methods read directly from the Context they are given; screen
 * size prefers the context from BelriZa.getContext() when it is non-null. Connection type is
 * resolved in two layers. On API 23 and later, the active network's transport capabilities are
 * checked first, and the legacy NetworkInfo type is the fallback; cellular links are then graded
 * from 2G to 5G by subtype. Country codes from the telephony network are upper-cased and passed
 * through an alias table.
 */
package io.belriza;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class DeviceInfoProvider {
    /**
     * Remaps certain upper-case region codes to another code. Keys mapped to null make
     * getCountryCode return null, so "EU" yields null while "UK" yields "GB".
     */
    private static final Map countryAliases = new HashMap();
    private static final DeviceInfoProvider INSTANCE;

    static {
        countryAliases.put("AC", "GB");
        countryAliases.put("CP", "FR");
        countryAliases.put("CQ", "GB");
        countryAliases.put("DG", "GB");
        countryAliases.put("EA", "ES");
        countryAliases.put("EU", null);
        countryAliases.put("EZ", null);
        countryAliases.put("FX", "FR");
        countryAliases.put("IC", "ES");
        countryAliases.put("SU", "RU");
        countryAliases.put("TA", "GB");
        countryAliases.put("UK", "GB");
        countryAliases.put("UN", null);
        INSTANCE = new DeviceInfoProvider();
    }

    private Context getAppContext() {
        return BelriZa.getContext();
    }

    /**
     * Returns the configured locales in priority order. Below API 24 this is the single deprecated
     * configuration.locale; from API 24 on it is every entry of the LocaleList.
     */
    private List getLocales(Context context) {
        ArrayList locales = new ArrayList();
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            locales.add(configuration.locale);
        } else {
            LocaleList localeList = configuration.getLocales();

            for(int i = 0; i < localeList.size(); ++i) {
                Locale locale = localeList.get(i);
                locales.add(locale);
            }
        }

        return locales;
    }

    /**
     * Returns null when the context has no ApplicationInfo, or when the app defines neither a
     * literal label nor a label resource.
     */
    String getAppLabel(Context context) {
        String label = null;
        String nonLocalized = null;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            int labelRes = applicationInfo.labelRes;
            CharSequence nonLocalizedLabel = applicationInfo.nonLocalizedLabel;
            if (nonLocalizedLabel != null) {
                nonLocalized = nonLocalizedLabel.toString();
            }

            // The literal label wins. The resource is loaded only when there is no literal and
            // labelRes is non-zero, because 0 means no resource id.
            label = nonLocalized;
            if (labelRes != 0) {
                if (nonLocalized == null) {
                    label = context.getString(labelRes);
                }
            }
        }

        return label;
    }

    /**
     * A NameNotFoundException for this package is absorbed, and the method returns a VersionInfo
     * of zeros instead of throwing.
     */
    VersionInfo getVersionInfo(Context context) {
        String packageName = context.getPackageName();

        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }

        if (packageInfo != null) {
            String versionName = packageInfo.versionName;
            // getLongVersionCode exists only from API 28. Older releases offer just the int
            // versionCode, which goes through the three-argument constructor with 0 as its first
            // argument.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new VersionInfo(packageInfo.getLongVersionCode(), versionName) : new VersionInfo(0, packageInfo.versionCode, versionName);
        } else {
            // Zero codes and a null name mark a package the manager could not find.
            return new VersionInfo(0, 0, null);
        }
    }

    ConnectionType getConnectionType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return ConnectionType.UNKNOWN;
            }

            // The capability check needs API 23. When it finds no known transport, the legacy
            // NetworkInfo path below still gets a chance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ConnectionType type = this.getTransportType(manager);
                if (type != ConnectionType.UNKNOWN) {
                    return type;
                }
            }

            // Below API 23, or when the transport check gave UNKNOWN, the deprecated NetworkInfo
            // type decides.
            return this.getActiveNetworkType(manager);
        } catch (RuntimeException e) {
            return ConnectionType.UNKNOWN;
        }
    }

    String getCountryCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = null;
        String networkCountryIso;
        if (telephonyManager != null) {
            networkCountryIso = telephonyManager.getNetworkCountryIso();
        } else {
            networkCountryIso = null;
        }

        if (!StringUtils.isEmpty(networkCountryIso)) {
            // Locale.ROOT keeps the upper-casing independent of the device language, so a letter
            // such as "i" is never turned into a dotted capital.
            countryCode = networkCountryIso.toUpperCase(Locale.ROOT);
        }

        // Aliased codes are replaced, including by null: "uk" becomes "UK" and then "GB", "eu"
        // gives null, and "de" passes through as "DE". No telephony service or an empty value
        // gives null.
        return countryAliases.containsKey(countryCode) ? (String)countryAliases.get(countryCode) : countryCode;
    }

    /**
     * Takes the language of the first, highest-priority locale in lower case; an empty locale list
     * or an empty language gives null.
     */
    String getLanguageCode(Context context) {
        List locales = this.getLocales(context);
        if (locales.isEmpty()) {
            return null;
        } else {
            String language = ((Locale)locales.get(0)).getLanguage();
            String languageCode = null;
            if (!StringUtils.isEmpty(language)) {
                languageCode = language.toLowerCase(Locale.ROOT);
            }

            return languageCode;
        }
    }

    DeviceType getDeviceType(Context context) {
        // The answer comes from a boolean resource resolved for the current configuration, not
        // from measuring the screen.
        return context.getResources().getBoolean(R.bool.isTablet) ? DeviceType.TABLET : DeviceType.PHONE;
    }

    /**
     * Returns the real display size in pixels, or (0, 0) when no display can be reached.
     */
    Point getScreenSize(Context context) {
        Point size = new Point(0, 0);
        // From API 30 the context's own display is tried first; a null display also falls through
        // to the window manager path below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Display display = context.getDisplay();
                if (display != null) {
                    display.getRealSize(size);
                    return size;
                }
            } catch (UnsupportedOperationException e) {
                // no display for this context, fall back to the window manager
            }
        }

        // The window manager comes from the BelriZa context when one is available, otherwise from
        // the caller's context.
        Context appContext = this.getAppContext();
        if (appContext == null) {
            appContext = context;
        }

        WindowManager windowManager = (WindowManager)appContext.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            // Without a window manager, the size stays (0, 0).
            return size;
        }

        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay != null) {
            defaultDisplay.getRealSize(size);
        }

        return size;
    }

    /**
     * Shared instance; the class has no mutable state besides the alias map, which is filled once
     * when the class loads.
     */
    static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Settings can return null here, which getAndroidIdOrDefault replaces with a caller-chosen
     * value.
     */
    String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    String getBuildId() {
        return Build.ID;
    }

    String getCpuArch() {
        // The os.arch property wins. Only when it is absent is the first, most preferred entry of
        // Build.SUPPORTED_ABIS used, and an empty ABI list gives null.
        String arch = System.getProperty("os.arch");
        if (arch != null) {
            return arch;
        } else {
            String[] abis = Build.SUPPORTED_ABIS;
            return abis.length > 0 ? abis[0] : null;
        }
    }

    String getModel() {
        return Build.MODEL;
    }

    String getDevice() {
        return Build.DEVICE;
    }

    String getProduct() {
        return Build.PRODUCT;
    }

    int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Legacy classification: no active network is UNKNOWN, an active but unconnected one is
     * OFFLINE, and a connected one is sorted by its type.
     */
    private ConnectionType getActiveNetworkType(ConnectivityManager manager) {
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return ConnectionType.UNKNOWN;
        } else if (!networkInfo.isConnected()) {
            return ConnectionType.OFFLINE;
        } else {
            int type = networkInfo.getType();
            if (type != ConnectivityManager.TYPE_BLUETOOTH) {
                if (type != ConnectivityManager.TYPE_ETHERNET) {
                    if (type != ConnectivityManager.TYPE_VPN) {
                        // The mobile types leave the switch and are graded by subtype through
                        // getCellularGeneration; unlisted types are UNKNOWN.
                        switch(type) {
                        case ConnectivityManager.TYPE_MOBILE:
                        case ConnectivityManager.TYPE_MOBILE_MMS:
                        case ConnectivityManager.TYPE_MOBILE_SUPL:
                        case ConnectivityManager.TYPE_MOBILE_DUN:
                        case ConnectivityManager.TYPE_MOBILE_HIPRI:
                            break;
                        case ConnectivityManager.TYPE_WIFI:
                            return ConnectionType.WIFI;
                        default:
                            return ConnectionType.UNKNOWN;
                        }
                    } else {
                        return ConnectionType.VPN;
                    }
                } else {
                    return ConnectionType.ETHERNET;
                }
            } else {
                return ConnectionType.BLUETOOTH;
            }

            // This line is reached only by the mobile types; for example, a TYPE_MOBILE link with
            // subtype LTE gives CELLULAR_4G.
            return this.getCellularGeneration(networkInfo.getSubtype());
        }
    }

    /**
     * Falls back only on null; an empty string from Settings is returned as is.
     */
    String getAndroidIdOrDefault(Context context, String defaultValue) {
        String androidId = this.getAndroidId(context);
        if (androidId == null) {
            androidId = defaultValue;
        }

        return androidId;
    }

    /**
     * Checks run in order and the first transport found decides. The cellular transport goes through
     * getActiveNetworkType so it gets the same subtype grading as the legacy path; none of the
     * listed transports gives UNKNOWN.
     */
    private ConnectionType getTransportType(ConnectivityManager manager) {
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return ConnectionType.UNKNOWN;
        } else {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            if (capabilities == null) {
                return ConnectionType.UNKNOWN;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return this.getActiveNetworkType(manager);
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return ConnectionType.WIFI;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                return ConnectionType.BLUETOOTH;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return ConnectionType.ETHERNET;
            } else {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return ConnectionType.VPN;
                }

                return ConnectionType.UNKNOWN;
            }
        }
    }

    /**
     * NR (5G) is tested before the switch; any subtype not listed, including values added
     * later, falls to CELLULAR_UNKNOWN.
     */
    private ConnectionType getCellularGeneration(int subtype) {
        if (subtype == TelephonyManager.NETWORK_TYPE_NR) {
            return ConnectionType.CELLULAR_5G;
        } else {
            switch(subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return ConnectionType.CELLULAR_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return ConnectionType.CELLULAR_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return ConnectionType.CELLULAR_4G;
            default:
                return ConnectionType.CELLULAR_UNKNOWN;
            }
        }
    }
}
