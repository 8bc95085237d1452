package app.util.helper;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Country calling codes by ISO region. Each row of codes is {region, calling code}; longer codes
 * come first, so the first code a number starts with is the right one. Regions sharing a code
 * (the North American plan "1", "7") list the main region first.
 */
public class CountryCodes {
    public static final String[][] codes = parse(
            "SS211 MA212 DZ213 TN216 LY218 GM220 SN221 MR222 ML223 GN224 CI225 BF226 NE227 TG228 BJ229 MU230 "
            + "LR231 SL232 GH233 NG234 TD235 CF236 CM237 CV238 ST239 GQ240 GA241 CG242 CD243 AO244 GW245 "
            + "SC248 SD249 RW250 ET251 SO252 DJ253 KE254 TZ255 UG256 BI257 MZ258 ZM260 MG261 RE262 ZW263 "
            + "NA264 MW265 LS266 BW267 SZ268 KM269 ER291 AW297 GL299 GI350 PT351 LU352 IE353 IS354 AL355 "
            + "MT356 CY357 FI358 BG359 LT370 LV371 EE372 MD373 AM374 BY375 AD376 MC377 SM378 VA379 UA380 "
            + "RS381 ME382 HR385 SI386 BA387 MK389 CZ420 SK421 LI423 BZ501 GT502 SV503 HN504 NI505 CR506 "
            + "PA507 HT509 GP590 BO591 GY592 EC593 GF594 PY595 MQ596 SR597 UY598 TL670 BN673 NR674 PG675 "
            + "TO676 SB677 VU678 FJ679 PW680 CK682 WS685 KI686 NC687 TV688 PF689 FM691 MH692 HK852 MO853 "
            + "KH855 LA856 BD880 TW886 MV960 LB961 JO962 SY963 IQ964 KW965 SA966 YE967 OM968 PS970 AE971 "
            + "IL972 BH973 QA974 BT975 MN976 NP977 TJ992 TM993 AZ994 GE995 KG996 UZ998 EG20 ZA27 GR30 NL31 "
            + "BE32 FR33 ES34 HU36 IT39 RO40 CH41 AT43 GB44 DK45 SE46 NO47 PL48 DE49 PE51 MX52 CU53 AR54 BR55 "
            + "CL56 CO57 VE58 MY60 AU61 ID62 PH63 NZ64 SG65 TH66 JP81 KR82 VN84 CN86 TR90 IN91 PK92 AF93 LK94 "
            + "MM95 IR98 US1 AG1 AI1 AS1 BB1 BM1 BS1 CA1 DM1 DO1 GD1 GU1 JM1 KN1 KY1 LC1 MS1 PR1 TC1 TT1 VC1 "
            + "VG1 VI1 RU7 KZ7");

    private static String[][] parse(String table) {
        String[] entries = table.trim().split("\\s+");
        String[][] rows = new String[entries.length][];
        for (int i = 0; i < entries.length; i++) {
            rows[i] = new String[]{entries[i].substring(0, 2), entries[i].substring(2)};
        }
        return rows;
    }

    /** The calling code of the region, e.g. "91" for "IN"; null when not known. */
    public static String getCountryCode(String isoCountryCode) {
        if (isoCountryCode == null) {
            return null;
        }
        String iso = isoCountryCode.toUpperCase(Locale.US);
        for (String[] row : codes) {
            if (row[0].equals(iso)) {
                return row[1];
            }
        }
        return null;
    }

    /** The device's region, upper case: the SIM's, else the network's, else the locale's. */
    public static String getIsoCountryCode(Context context) {
        String iso = null;
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            iso = tm.getSimCountryIso();
            if (iso == null || iso.isEmpty()) {
                iso = tm.getNetworkCountryIso();
            }
        }
        if (iso == null || iso.isEmpty()) {
            iso = Locale.getDefault().getCountry();
        }
        return iso.toUpperCase(Locale.US);
    }
}
