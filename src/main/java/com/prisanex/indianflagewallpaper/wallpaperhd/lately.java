package com.prisanex.indianflagewallpaper.wallpaperhd;

/**
 * One placement's rule, parsed from a comma-separated vega string: network, placement id, wait in
 * ms, daily show cap, daily click cap, calls before the first show, show every n-th call after
 * that, and the limit compared with the launch's "travels" draw. Missing fields stay empty or 0.
 */
public class lately {
    String endorsed;
    String tickling;
    long electrode;
    long stirring;
    long wash;
    long foam;
    long wikipedia;
    long learn;

    public lately(String rule) {
        String[] p = (rule + ",,,,,,,").split(",", -1);
        endorsed = p[0].trim();
        tickling = p[1].trim();
        electrode = number(p[2]);
        stirring = number(p[3]);
        wash = number(p[4]);
        foam = number(p[5]);
        wikipedia = number(p[6]);
        learn = number(p[7]);
    }

    private static long number(String field) {
        String value = field.trim();
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
