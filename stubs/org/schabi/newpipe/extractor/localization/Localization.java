// Stand-in for NewPipe's Localization.
package org.schabi.newpipe.extractor.localization;

/**
 * No language code, unlike NewPipe's Localization.
 */
public class Localization {
    public static final Localization DEFAULT = new Localization("GB");
    private final String countryCode;

    public Localization(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
