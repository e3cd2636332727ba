package io.belriza;

/**
 * An app's version code and name. The long code holds the major part in its upper 32 bits, as
 * PackageInfo.getLongVersionCode does.
 */
class VersionInfo {
    private final long versionCode;
    private final String versionName;

    VersionInfo(long versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    VersionInfo(int versionCodeMajor, int versionCode, String versionName) {
        // Masking stops sign extension: versionCode -1 fills only the low half with 0xFFFFFFFF,
        // not all 64 bits.
        this(((long) versionCodeMajor << 32) | (versionCode & 0xFFFFFFFFL), versionName);
    }
}
