/*
 * Binds the player library's generic album, music and artist bases to concrete nested types,
 * adding no fields or behaviour of their own.
 */
package com.kunminx.musipro34.k_data.k_bean;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

public class K_TestAlbum extends BaseAlbumItem<K_TestAlbum.TestMusic, K_TestAlbum.TestArtist> {

    public static class TestMusic extends BaseMusicItem<TestArtist> {

    }

    public static class TestArtist extends BaseArtistItem {

    }
}
