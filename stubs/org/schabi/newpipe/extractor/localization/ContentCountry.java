// Stand-in for NewPipe's ContentCountry.
package org.schabi.newpipe.extractor.localization;

public class ContentCountry {
    public static final ContentCountry DEFAULT = new ContentCountry("GB");
    /**
     * The code is dropped here; NewPipe's ContentCountry keeps it.
     */
    public ContentCountry(String countryCode) {
    }
}
