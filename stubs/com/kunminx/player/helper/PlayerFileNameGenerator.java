// Stand-in for the player library's PlayerFileNameGenerator: names a cached stream file after its url.
package com.kunminx.player.helper;

import com.danikula.videocache.file.FileNameGenerator;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PlayerFileNameGenerator implements FileNameGenerator {

    /** The MD5 of the url without its query, in hex, so one track gets one cache file. */
    @Override
    public String generate(String url) {
        int query = url.indexOf('?');
        String key = query < 0 ? url : url.substring(0, query);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
