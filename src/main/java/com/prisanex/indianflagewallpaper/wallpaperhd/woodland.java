package com.prisanex.indianflagewallpaper.wallpaperhd;

/**
 * The remote record: the config's version and the config itself.
 */
public class woodland {
    long weaknesses;
    paxil similar;
}
