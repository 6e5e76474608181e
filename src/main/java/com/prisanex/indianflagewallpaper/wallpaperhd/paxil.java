package com.prisanex.indianflagewallpaper.wallpaperhd;

/**
 * The ad config, kept as JSON in preference "holder" and remotely under woodland.similar. Each vega
 * string holds one placement's rule, read by lately.
 */
public class paxil {
    long falgu;
    long nripesh;
    long admins;
    long scholarly;
    long visitation;
    String hsbc;
    String extremely;
    String tanay;
    String trays;
    String vega11;
    String vega12;
    String vega21;
    String vega22;
    String vega31;
    String vega32;
    String vega41;
    String vega42;
}
