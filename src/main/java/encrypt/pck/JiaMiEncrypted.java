/*
 * Holds, as a single constant, the address the remote configuration is read from.
 */
package encrypt.pck;

/**
 * Where the remote config is fetched from. The app's own address is not part of the sources;
 * this one is answered by the stand-in server (stubs/sites) through the stub.sites setting.
 */
public class JiaMiEncrypted {
    public static final String configBaseUrl = "https://config.musicapp.invalid/config.json";
}
