// Stand-in for NewPipe's ContentCountry.
package org.schabi.newpipe.extractor.localization;

public class ContentCountry {
    public static final ContentCountry DEFAULT = new ContentCountry("GB");
    private final String countryCode;

    public ContentCountry(String countryCode) {
        this.countryCode = countryCode;
    }
}
