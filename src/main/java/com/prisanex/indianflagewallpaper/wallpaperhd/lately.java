package com.prisanex.indianflagewallpaper.wallpaperhd;

/**
 * One placement's rule, parsed from a comma-separated vega string: network, placement id, wait in
 * ms, daily show cap, daily click cap, calls before the first show, show every n-th call after
 * that, and the limit compared with the launch's "travels" draw. Missing fields stay empty or 0.
 */
public class lately {
    String network;
    String placementId;
    long waitMillis;
    long showsPerDay;
    long clicksPerDay;
    long first;
    long repeatAfter;
    long limit;

    public lately(String rule) {
        String[] p = (rule + ",,,,,,,").split(",", -1);
        network = p[0].trim();
        placementId = p[1].trim();
        waitMillis = number(p[2]);
        showsPerDay = number(p[3]);
        clicksPerDay = number(p[4]);
        first = number(p[5]);
        repeatAfter = number(p[6]);
        limit = number(p[7]);
    }

    private static long number(String field) {
        String value = field.trim();
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
