/*
 * Converts a value between two data-rate labels by scaling through bits per second. Each label is
 * found by comparing it with the localized unit strings, and its factor comes from the parallel
 * table.
 */
package unit;

import android.content.Context;

import com.qb.ad.sdk.R;

/**
 * Converts data rates. Bits per second is the hub; prefixes are decimal (1 kbps = 1000 bps) and a
 * byte is 8 bits, so 1 MB/s = 8 Mbps.
 */
public class BitrateConverter implements Converter {

    private static final int[] UNITS = {
            R.string.bitrateunit_bps, R.string.bitrateunit_kbps, R.string.bitrateunit_mbps,
            R.string.bitrateunit_gbps, R.string.bitrateunit_tbps, R.string.bitrateunit_byteps,
            R.string.bitrateunit_kbyteps, R.string.bitrateunit_mbyteps, R.string.bitrateunit_gbyteps,
            R.string.bitrateunit_tbyteps
    };

    /** Bits per second in one of each unit above, in the same order. */
    private static final double[] BITS_PER_SECOND = {
            1, 1e3, 1e6, 1e9, 1e12, 8, 8e3, 8e6, 8e9, 8e12
    };

    public final Context context;

    public BitrateConverter(Context context) {
        this.context = context;
    }

    @Override
    public String getBaseUnit() {
        return context.getResources().getString(R.string.bitrateunit_bps);
    }

    /** Like UnitConverter, a unit this category does not know gives 0. */
    @Override
    public double convert(String convertFrom, String convertTo, double convertValue) {
        // Equal labels return the value unchanged before any lookup, even when the label is not in
        // UNITS.
        if (convertFrom.equals(convertTo)) {
            return convertValue;
        }
        double from = bitsPerSecond(convertFrom);
        double to = bitsPerSecond(convertTo);
        if (from == 0 || to == 0) {
            return 0;
        }
        // Example: 1 in the MB/s label to the Mbps label gives 1 × 8e6 / 1e6 = 8.
        return convertValue * from / to;
    }

    private double bitsPerSecond(String unit) {
        // This is a linear search, and the index found in UNITS picks the factor, so the two
        // arrays must stay in the same order.
        for (int i = 0; i < UNITS.length; i++) {
            if (UnitNameMatcher.matches(context, UNITS[i], unit)) {
                return BITS_PER_SECOND[i];
            }
        }
        return 0;
    }
}
