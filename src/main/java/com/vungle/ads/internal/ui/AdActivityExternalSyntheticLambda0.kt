/*
 * Implements many single-method callback interfaces from ExoPlayer, Material, Guava, AndroidX,
 * Unity services and FileUtility in one class. Each override hands its arguments unchanged to a
 * static helper on a related class and returns that helper's result. The integer classId, fixed at
 * construction and the only state, matters only in createExtractors,
 * createProgressiveMediaExtractor, evaluate and fromBundle, where it picks which helper runs. The
 * other overrides ignore it. A caller must build the instance with the id that matches the role it
 * is registered for, since an unmatched id silently falls to each method's else branch.
 */
package com.vungle.ads.internal.ui

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.extractor.mp4.Track
import com.google.android.exoplayer2.extractor.ogg.OggExtractor
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.extractor.ts.PsExtractor
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.extractor.wav.WavExtractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Function
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.vungle.ads.internal.util.FileUtility

import java.io.InputStream
import java.io.ObjectInputStream

/**
 * Shared callback object; [classId] selects which target an overloaded callback forwards to.
 */
class AdActivityExternalSyntheticLambda0(@JvmField val classId: Int) : ExtractorsFactory,
    Id3Decoder.FramePredicate, Function<Any?, Any?>, Bundleable.Creator<Bundleable>, ChunkExtractor.Factory,
    HlsExtractorFactory, CacheKeyFactory, ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter, INativeTokenGeneratorListener, IInvocationCallbackInvoker,
    OnApplyWindowInsetsListener, FileUtility.ObjectInputStreamProvider {

    /**
     * Material corner-size operator: it forwards the CornerSize to MaskableFrameLayout's helper
     * and does not consult classId.
     */
    override fun apply(size: CornerSize): CornerSize {
        return MaskableFrameLayout.`$r8$lambda$Agw_urQ8Ww6aiBeJU9RbO6qyqA8`(size)
    }

    /**
     * Builds the cache key solely from the DataSpec through CacheKeyFactory's static helper, so
     * every instance yields the same key for the same spec.
     */
    override fun buildCacheKey(spec: DataSpec): String {
        return CacheKeyFactory.`_lambda$static$0`(spec)
    }

    /**
     * The Editable may be null and is passed through unchecked, so any null handling belongs to
     * the TextInputLayout helper.
     */
    override fun countLength(editable: Editable?): Int {
        return TextInputLayout.`$r8$lambda$o92w5de0KdW2_dMexjlsVyV6EjQ`(editable)
    }

    /**
     * HLS factory entry point: it forwards all seven arguments in the same order to
     * MediaParserHlsMediaChunkExtractor, whatever classId is.
     */
    override fun createExtractor(
        uri: Uri,
        format: Format,
        list: List<Format>?,
        adjuster: TimestampAdjuster,
        map: Map<String, List<String>>,
        input: ExtractorInput,
        id: PlayerId
    ): HlsMediaChunkExtractor {
        return MediaParserHlsMediaChunkExtractor.`$r8$lambda$XYUTM8T1n0shHZXJPGeBUFUJz_I`(
            uri, format, list, adjuster, map, input, id
        )
    }

    override fun createExtractors(): Array<Extractor> {
        // Ids 1, 2, 4 and 6 through 12 each pick one container format; every other id, including
        // 0, 3, 5 and 13 upward, yields WavExtractor's array. For example, classId 7 returns Ogg
        // extractors, while classId 3, used by evaluate, would return WAV ones here.
        return when (classId) {
            1 -> MatroskaExtractor.`$r8$lambda$87TamK49CzdH_uvU83sCFZ0l6iA`()
            2 -> Mp3Extractor.`$r8$lambda$5hBhKwpQMo5Y1V_wXbZpz_A2KwY`()
            4 -> FragmentedMp4Extractor.`$r8$lambda$EbWg24HAil_uodvRuBK7KGHbPlM`()
            6 -> Mp4Extractor.`$r8$lambda$d_Dc6ph2_eEbQmQ7axsINQG_i6c`()
            7 -> OggExtractor.`$r8$lambda$HTG9nvxjB8tiQQ5ZaM_YGLg8_aw`()
            8 -> Ac3Extractor.`$r8$lambda$TdvbYBRwKicaibsyhlcjSoxq8SY`()
            9 -> Ac4Extractor.`$r8$lambda$N5Xzrew3bu4TmTBktQJk6bj3_p4`()
            10 -> AdtsExtractor.`$r8$lambda$6GRiHfq73DxGOaOHADb9_lQQUcs`()
            11 -> PsExtractor.`$r8$lambda$R1vgK_JkEO_HOLpz0bXcJ6XRYOY`()
            12 -> TsExtractor.`$r8$lambda$hi0KLYFjwPKvdFapAA8mnUbTXWE`()
            else -> WavExtractor.`$r8$lambda$hJhS__tAOYd6XskUkvwF6Vj5ae0`()
        }
    }

    override fun createProgressiveMediaExtractor(
        trackType: Int,
        format: Format,
        enableEventMessageTrack: Boolean,
        closedCaptionFormats: List<Format>,
        trackOutput: TrackOutput?,
        playerId: PlayerId
    ): ChunkExtractor? {
        // Only id 17 selects BundledChunkExtractor; any other id goes to
        // MediaParserChunkExtractor. The result is nullable, so callers must handle a missing
        // extractor.
        return when (classId) {
            17 -> BundledChunkExtractor.`$r8$lambda$9Ya_LtLVS2dGXJ930dYWmsfZ93s`(
                trackType, format, enableEventMessageTrack, closedCaptionFormats, trackOutput, playerId
            )
            else -> MediaParserChunkExtractor.`$r8$lambda$CuL0K8lRTgqY_JaKKwQ04JJB7YA`(
                trackType, format, enableEventMessageTrack, closedCaptionFormats, trackOutput, playerId
            )
        }
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // ID3 frame predicate: id 3 uses Mp3Extractor's rule, and every other id uses
        // Id3Decoder's. The five ints are passed in the same order to whichever runs.
        return when (classId) {
            3 -> Mp3Extractor.`$r8$lambda$itzi5sQ4APfHauk2_YMljPCFep0`(majorVersion, id0, id1, id2, id3)
            else -> Id3Decoder.`$r8$lambda$qybkd67L1bf5IrQRNgWj3sxvPfg`(majorVersion, id0, id1, id2, id3)
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Bundle restoration keyed by id: 15 gives AdPlaybackState, 16 gives AdGroup, 20 gives
        // Cue, 21 gives CueGroup and 23 gives ColorInfo. Any other id, such as 22 or 0, decodes
        // the bundle as a VideoSize.
        return when (classId) {
            15 -> AdPlaybackState.`$r8$lambda$cUQ2lpOq050zv7fWt85fuy1Z_sk`(bundle)
            16 -> AdPlaybackState.AdGroup.`$r8$lambda$cxeJ6djgVH5CZ_KEdmoij_s2DJ8`(bundle)
            20 -> Cue.`$r8$lambda$I3_A_n96tO06amr6c7DabGxMj_4`(bundle)
            21 -> CueGroup.`$r8$lambda$tltvpmKzcxIjtThYi_lWHbLSF_c`(bundle)
            23 -> ColorInfo.`$r8$lambda$i3UxFzeQygsllLIxlpjjvKbToow`(bundle)
            else -> VideoSize.`$r8$lambda$Vcy9luxdITX3Asjgr_UYxhsBWBE`(bundle)
        }
    }

    /**
     * Returns nothing; the Invocation is handed to SharedInstances' helper and any outcome stays
     * inside it.
     */
    override fun invokeCallback(invocation: Invocation) {
        SharedInstances.`$r8$lambda$_CpszDoq2R_0oGObJPpZPMnxeXs`(invocation)
    }

    /**
     * Window-insets listener for the ad screen: the view and insets go to AdActivity's helper, and
     * whatever insets it returns are propagated.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        return AdActivity.`$r8$lambda$iyMRIyqztMpAnCZwesnzRkcymro`(view, compat)
    }

    /**
     * The token may be null and is forwarded unchanged to InMemoryTokenStorage's helper.
     */
    override fun onReady(token: String?) {
        InMemoryTokenStorage.`$r8$lambda$LchxgKZD0UoJVV4465KbAbKj64M`(token)
    }

    /**
     * The nullable stream is passed straight to FileUtility's helper, which builds the
     * ObjectInputStream.
     */
    override fun provideObjectInputStream(stream: InputStream?): ObjectInputStream {
        return FileUtility.`$r8$lambda$StcHmyZGxt_rOMtT4Ld7l17AlIk`(stream)
    }

    /**
     * Guava Function entry: the unchecked cast means a null or non-Track argument throws before
     * Mp4Extractor's helper is reached.
     */
    override fun apply(o: Any?): Any? {
        return Mp4Extractor.`$r8$lambda$Y2eZpGOLF5WPLQIkA6SxWmGIR4A`(o as Track)
    }

    /**
     * The super<ExtractorsFactory> qualifier picks that interface's default body. In ExoPlayer
     * that default calls the no-argument createExtractors, so the classId mapping above still
     * decides the result.
     */
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return super<ExtractorsFactory>.createExtractors(uri, map)
    }
}
