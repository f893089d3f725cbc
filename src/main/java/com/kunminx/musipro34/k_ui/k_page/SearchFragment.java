/*
 * Searches several music sources for one query and shows each source's results in its own list,
 * with a live suggestion overlay over the search box. startSearch clears the lists and starts
 * every source together: in JMD mode only the JMD JSON API runs; otherwise it starts an HTTP page
 * request handled by VkSearchCallback, the scraped KW search, and three paged background tasks
 * (GetYoutubeMusic, GetKgMusic, GetJucMusic) that pull batches from stored search objects. Worker
 * and network threads pass results to the main thread through the main Handler or runOnUiThread.
 * The shared ArrayLists are appended and the adapters notified only there. Scrolling a list to its
 * bottom fetches its next page, and query text changes run GetSuggestions, with latestQuery and
 * isSelect deciding whether a result is shown.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.eron.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro34.K_App;
import com.kunminx.musipro34.databinding.FragmentSearchBinding;
import com.kunminx.musipro34.k_bridge.k_request.K_MusicRequestViewModel;
import com.kunminx.musipro34.k_bridge.k_state.K_SearchViewModel;
import com.kunminx.musipro34.k_data.k_bean.K_TestAlbum;
import com.kunminx.musipro34.k_ui.SearchHistoryAdapter;
import com.kunminx.musipro34.k_ui.k_base.K_BaseFragment;
import com.kunminx.musipro34.k_ui.k_helper.K_DrawerCoordinateHelper;
import com.kunminx.musipro34.k_util.BitmapUtil;
import com.kunminx.musipro34.k_util.Constants;
import com.kunminx.musipro34.k_util.K_Music;
import com.kunminx.musipro34.k_util.K_MusicDownloader;
import com.kunminx.musipro34.k_util.ToastUtils;
import com.kunminx.musipro34.k_youtube.K_AsyncTaskParallel;
import com.kunminx.musipro34.k_youtube.K_GetYouTubeVideos;
import com.kunminx.musipro34.k_youtube.K_NewPipeService;
import com.kunminx.musipro34.k_youtube.K_NewPipeVideoBySearch;
import com.kunminx.musipro34.k_youtube.YoutubeMusicBySearch;
import com.kunminx.player.bean.base.BaseMusicItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment with the search box, one result list per source and a download badge. Its views and
 * adapters exist only after onCreateView has run, so the search and paging methods below need it
 * to have run first.
 */
public class SearchFragment extends K_BaseFragment {

    /**
     * Set in onCreateView. Every callback that updates spinners, empty views or the badge goes
     * through this binding.
     */
    public FragmentSearchBinding mBinding;
    public K_SearchViewModel mSearchViewModel;
    /**
     * Offset sent as the pn parameter of the KW search. startSearch resets it to 0, and each
     * bottom scroll of the KW list raises it by 30 while each request asks for rn=20, so
     * successive pages use 0, 30, 60.
     */
    public int page_KW = 0;
    /**
     * Created in onCreateView and, if still null, in showLoading; disa dismisses it.
     */
    public ProgressDialog dialog;
    /**
     * mAdapter backs the KG list. The YouTube, KW, KG and Juc adapters are built only outside JMD
     * mode, and mjmdAdapter only in JMD mode.
     */
    public SimpleBaseBindingAdapter mAdapter;
    public SimpleBaseBindingAdapter mKWAdapter;
    public SimpleBaseBindingAdapter mYoutubeAdapter;
    public SimpleBaseBindingAdapter mjmdAdapter;
    public SimpleBaseBindingAdapter mjucdAdapter;
    /**
     * Rebuilt by startSearch for each query and never attached to a RecyclerView in this class.
     */
    public SimpleBaseBindingAdapter mvkAdapter;
    /**
     * Search objects are kept so a bottom scroll continues the same query's pages. They stay null
     * until startSearch runs, and the scroll handlers check for that.
     */
    public K_NewPipeVideoBySearch getKgVideos;
    public YoutubeMusicBySearch getYoutubeMusic;
    public StatusChangedReceiver statusChangedReceiver;
    /**
     * Must be set before download() or a granted permission result, because both read its URL and
     * title.
     */
    public K_TestAlbum.TestMusic currentMusic;
    public K_NewPipeVideoBySearch getYouTubeVideos;
    public RecyclerView rvSearchHistory;
    public SearchHistoryAdapter searchHistoryAdapter;
    public SearchView searchView;
    public FrameLayout viewSuggestion;
    public String searchKey = "";

    /**
     * Each list is handed to one adapter through setList. The shown code appends results to these
     * lists only on the main thread, where the adapters read them.
     */
    public final ArrayList mKGMusiclist = new ArrayList();
    public final ArrayList mVKMusiclist = new ArrayList();
    public final ArrayList mYoutubeMusiclist = new ArrayList();
    public final ArrayList mKWMusiclist = new ArrayList();
    public final ArrayList mJMDMusiclist = new ArrayList();
    public final ArrayList mJucMusiclist = new ArrayList();
    /**
     * Current suggestion strings, guarded by synchronized (historys) because GetSuggestions clears
     * the list on a worker thread and refills it on the main thread.
     */
    public final ArrayList historys = new ArrayList();
    /**
     * Main-looper handler that moves results from OkHttp and worker threads onto the UI thread
     * before any view or list is touched.
     */
    public final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Last text seen by onQueryTextChange. GetSuggestions compares its own query against this to
     * drop stale results.
     */
    public String latestQuery = "";
    /**
     * True after a suggestion is picked, the overlay is tapped or a query is submitted. While
     * true, suggestion results hide the overlay instead of filling it.
     */
    public boolean isSelect = false;
    // Suggestion lookup waiting on the main handler; replaced on every query change
    public Runnable pendingDebounce;
    /**
     * The receiver is only created in onCreateView, so onDestroyView must handle the case where no
     * view was ever built.
     */
    public SearchFragment() {
        statusChangedReceiver = null;
    }

    /**
     * Closes the loading dialog, then starts a download of currentMusic through Downloader, whose
     * progress callbacks are all empty, so this screen shows no progress.
     */
    public void download() {
        disa();
        new Downloader().setContex(getContext()).setDownloadUrl(currentMusic.getUrl()).setTitle(currentMusic.getTitle()).download();
    }

    /**
     * Any exception from creating or showing the dialog, for example when getContext() is null, is
     * swallowed and no dialog appears.
     */
    public void showLoading() {
        try {
            if (dialog == null) {
                dialog = new ProgressDialog(getContext());
                dialog.setMessage("Loading ...");
                dialog.setCancelable(true);
            }
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Dismisses only a dialog that is showing; errors such as a window that has already gone are
     * ignored.
     */
    public final void disa() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requests one KW page at offset page_KW and scrapes the response text on a new thread. Each
     * musicrid= marker becomes one TestMusic, posted to the main thread on its own.
     */
    public final void getKWMusicList() {
        mBinding.pbKwLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicKw.setVisibility(View.GONE);
        // The query is URI-encoded and the offset comes from page_KW. Results come back as text,
        // which is scanned by position and pattern below.
        final String url = "https://search.kuwo.cn/r.s?client=kt&all=" + Uri.encode(searchKey) + "&pn=" + page_KW + "&rn=20&uid=221260053&ver=kwplayer_ar_99.99.99.99&vipver=1&ft=music&cluster=0&strategy=2012&encoding=utf8&rformat=json&vermerge=1&mobi=1";
        String str = "http://www.kuwo.cn/api/www/search/searchMusicBykeyWord?key=周杰伦&pn=1&rn=20&reqId=" + UUID.randomUUID();
        // This request is built but never sent
        new Request.Builder()
                .url(str)
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36")
                .addHeader("csrf", "KW_TOKEN_PLACEHOLDER")
                .addHeader("Host", "www.kuwo.cn")
                .addHeader("Referer", "http://www.kuwo.cn/search/list")
                .addHeader("Cookie", "kw_token=KW_TOKEN_PLACEHOLDER").build();
        Request build = new Request.Builder().url(url).addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36").addHeader("Referer", "http://www.kuwo.cn/search/list").build();
        // OkHttp runs these callbacks on its own threads, which is why every view change inside is
        // posted through main.
        Constants.getOkhttpClient().newCall(build).enqueue(new Callback() {

            // A network failure hides both spinners and shows the empty view. Items from earlier
            // pages stay in mKWMusiclist.
            public void onFailure(Call call, IOException e) {

                main.post(new Runnable() {

                    public void run() {
                        mBinding.pbKwLoading.setVisibility(View.GONE);
                        mBinding.pbKwBottomLoading.setVisibility(View.GONE);
                        mBinding.noMusicKw.setVisibility(View.VISIBLE);
                    }
                });
            }

            public void onResponse(Call call, final Response response) {

                // Parsing runs on a separate plain thread, so the callback thread is not held
                // during the scan.
                new Thread(new Runnable() {

                    public void run() {

                        try {
                            String marker = "musicrid=";
                            // The body can be read only once, so the whole text is kept here and
                            // every match below works on windows cut from it.
                            String body = response.body().string();
                            int from = 0;
                            while (true) {
                                // Each pass finds the next marker after from; from then moves to
                                // the closing quote, so every marker is read once and the loop
                                // ends when none are left.
                                int idStart = body.indexOf(marker, from);
                                if (idStart == -1) {
                                    break;
                                }
                                int idEnd = body.indexOf("\"", idStart);
                                // The id lies between the 9-character marker and the next quote.
                                // For example, musicrid=ABC" yields ABC.
                                final String musicId = body.substring(idStart + 9, idEnd);
                                // Matches the link for this exact id inside the middle window. Its
                                // second group, the text after the title attribute, becomes the
                                // fallback artist.
                                Pattern idPattern = Pattern.compile("id=" + musicId + "\"><(.*?)=\"title\">(.*?)</a");
                                from = idEnd;
                                // The three windows are fixed offsets from the quote: head covers
                                // the next 199 characters, middle covers +500 to +1500 and tail
                                // covers +2000 to +3400. A body that ends before a window's end
                                // makes substring throw, which ends the scan in the catch below.
                                String head = body.substring(idEnd + 1, idEnd + 200);
                                Pattern tagPattern = Pattern.compile("\"(.*?)>(.*?)<");
                                String middle = body.substring(idEnd + 500, idEnd + 1500);
                                Pattern srcPattern = Pattern.compile("src=\"(.*?)\"");
                                Pattern titlePattern = Pattern.compile("title=\"(.*?)>(.*?)<");
                                Matcher idMatcher = idPattern.matcher(middle);
                                String tail = body.substring(idEnd + 2000, idEnd + 3400);
                                Matcher titleMatcher = titlePattern.matcher(head);
                                Matcher srcMatcher = srcPattern.matcher(middle);
                                Matcher tagMatcher = tagPattern.matcher(tail);
                                String fallbackArtist = "";
                                // The first tag text in the tail window is used as the title when
                                // head holds no title match.
                                String fallbackTitle = tagMatcher.find() ? tagMatcher.group(2) : "";
                                Log.d("===", "未打印!" + middle);
                                if (idMatcher.find()) {
                                    fallbackArtist = idMatcher.group(2);
                                }
                                String filler = "威廉姆斯";
                                // Used only when the title pattern finds nothing in head. The
                                // album slot then reads "album".
                                String[] fallback = {"album", fallbackArtist, fallbackTitle, filler, "", filler, ""};
                                // The matched text is split on "&nbsp" and read as album, artist
                                // and title. The fallback array has seven entries, so indices 0 to
                                // 2 always exist there. A match with fewer than three parts throws
                                // and ends in the catch below.
                                String[] parts = titleMatcher.find() ? titleMatcher.group(2).split("&nbsp") : fallback;
                                // The first src attribute in the middle window becomes the
                                // thumbnail, or an empty string when there is none.
                                String cover = srcMatcher.find() ? srcMatcher.group(1) : "";
                                Log.d("===", "打印!" + parts[0] + "===" + parts[1] + "===" + parts[2]);
                                final String album = parts[0];
                                final String artist = parts[1];
                                final String title = parts[2];
                                // Every hit is posted separately, so the adapter is notified once
                                // per item rather than once per page.
                                main.post(new Runnable() {

                                    public void run() {
                                        K_TestAlbum.TestMusic testMusic = new K_TestAlbum.TestMusic();
                                        K_TestAlbum.TestArtist testArtist = new K_TestAlbum.TestArtist();
                                        testMusic.setImgThumUrl(cover);
                                        testMusic.setAlbum(album);
                                        testArtist.setName(artist);
                                        testMusic.setArtist(testArtist);
                                        testMusic.setTitle(title);
                                        testMusic.setCoverImg(musicId);
                                        testMusic.setMusicId(musicId);
                                        // The item is kept only when both Constants checks return
                                        // true, one for the title and one for the artist name.
                                        if (Constants.isHideSong(testMusic.getTitle()) && Constants.isHideSinger(testMusic.getArtist().getName())) {
                                            mKWMusiclist.add(testMusic);
                                        }
                                        mBinding.pbKwBottomLoading.setVisibility(View.GONE);
                                        // An empty id, which happens when the marker is followed
                                        // directly by a quote, shows the empty view and skips the
                                        // notify. The item may already have been added above.
                                        if (musicId.isEmpty()) {
                                            mBinding.pbKwLoading.setVisibility(View.GONE);
                                            mBinding.noMusicKw.setVisibility(View.VISIBLE);
                                            return;
                                        }
                                        mBinding.pbKwLoading.setVisibility(View.GONE);
                                        mKWAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        } catch (Exception unused) {
                            // Any exception stops the whole scan. Items already posted stay, and
                            // the spinners give way to the empty view.
                            main.post(new Runnable() {

                                public void run() {
                                    mBinding.pbKwLoading.setVisibility(View.GONE);
                                    mBinding.pbKwBottomLoading.setVisibility(View.GONE);
                                    mBinding.noMusicKw.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // Scoped to this fragment, so the state view model lives as long as the fragment does and
        // survives view recreation.
        mSearchViewModel = ViewModelProviders.of(this).get(K_SearchViewModel.class);
        ViewModelProviders.of(this).get(K_MusicRequestViewModel.class);
        // Registers the shared drawer helper to follow this fragment's lifecycle.
        getLifecycle().addObserver(K_DrawerCoordinateHelper.sHelper);
        try {
            // When the fragment has no arguments, getArguments() is null and the caught exception
            // leaves searchKey at its empty default.
            searchKey = getArguments().getString("SEARCHKEY");
        } catch (Exception e) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View inflate = layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
        mBinding = FragmentSearchBinding.bind(inflate);
        mBinding.setClick(new ClickProxy());
        mBinding.setVm(mSearchViewModel);
        // A fresh dialog is made for each view, replacing any dialog showLoading created earlier.
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading ...");
        dialog.setCancelable(true);
        // Created here, so onDestroyView's null check covers a fragment whose view was never
        // built.
        statusChangedReceiver = new StatusChangedReceiver();
        IntentFilter intentFilter = new IntentFilter("MusicDownloader.ACTION_DOWNLOAD");
        // Download count broadcasts update the badge while the view is alive. The receiver is
        // unregistered in onDestroyView.
        ContextCompat.registerReceiver(getContext(), statusChangedReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
        // Shows the badge count held in the static number field when the view is built. Later
        // changes arrive through StatusChangedReceiver.
        if (K_MusicDownloader.number > 0) {
            mBinding.icDownload.setImageBitmap(BitmapUtil.generatorNumIcon3(getContext(), BitmapFactory.decodeResource(getResources(), R.drawable.k_ic_download_search), K_MusicDownloader.number + ""));
        }
        rvSearchHistory = inflate.findViewById(R.id.rv_search_suggestion);
        searchHistoryAdapter = new SearchHistoryAdapter(getContext());
        // The suggestion list uses the layout manager defined below, which ignores index errors
        // during layout.
        rvSearchHistory.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        viewSuggestion = inflate.findViewById(R.id.view_suggestion);
        // Tapping outside the suggestions hides the overlay and sets isSelect, so lookups still
        // running do not reopen it.
        viewSuggestion.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                isSelect = true;
                viewSuggestion.setVisibility(View.GONE);
            }
        });
        rvSearchHistory.setAdapter(searchHistoryAdapter);


        searchHistoryAdapter.iOnItemClickListener = new SearchHistoryAdapter.OnItemClick() {

            // The value of isSelect set here, after setQuery (whose text change clears it), makes
            // any suggestion result still in flight get discarded. setQuery is called with submit
            // false, so the search runs only once, through the direct call below.
            public void callBack(String str) {
                viewSuggestion.setVisibility(View.GONE);
                rvSearchHistory.stopScroll();
                searchView.setQuery(str, false);
                isSelect = true;
                startSearch(str);
            }
        };
        // JMD mode shows only the JMD list and hides the pager and tabs. No other adapter is
        // created in that case, and startSearch checks the same condition to take its JMD-only
        // branch.
        if (Constants.isShowJmd(getContext())) {
            mBinding.pagerJmd.setVisibility(View.VISIBLE);
            mBinding.viewPager.setVisibility(View.GONE);
            mBinding.tabLayout.setVisibility(View.GONE);
            mBinding.rvJmd.addOnScrollListener(new RecyclerView.OnScrollListener() {

                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    // canScrollVertically(1) is false once the list is at its bottom. A scroll event
                    // there schedules a fetch 800 ms later, unless the bottom spinner shows that one
                    // is pending.
                    if (!recyclerView.canScrollVertically(1) && mBinding.pbJmdBottomLoading.getVisibility() != View.VISIBLE) {
                        mBinding.pbJmdBottomLoading.setVisibility(View.VISIBLE);
                        mBinding.pbJmdBottomLoading.postDelayed(new Runnable() {

                            public void run() {

                                // Any value above 0 makes getJMDMusic reuse the next-page URL from
                                // the last response instead of building a new first-page URL.
                                page_jmd++;
                                getJMDMusic(searchKey);
                            }
                        }, 800);
                    }
                }
            });
            mjmdAdapter = new JmdMusicAdapter(this, getContext());
            mjmdAdapter.setList(mJMDMusiclist);
            mBinding.rvJmd.setAdapter(mjmdAdapter);
        } else {
            mBinding.pagerJmd.setVisibility(View.GONE);
            mBinding.viewPager.setVisibility(View.VISIBLE);
            mBinding.tabLayout.setVisibility(View.VISIBLE);
            // The non-JMD branch attaches four list adapters, each bound to its own backing list.
            mYoutubeAdapter = new YoutubeMusicAdapter(this, getContext());
            mYoutubeAdapter.setList(mYoutubeMusiclist);
            mBinding.rvYoutube.setAdapter(mYoutubeAdapter);
            mKWAdapter = new KwMusicAdapter(this, getContext());
            mKWAdapter.setList(mKWMusiclist);
            mBinding.rvKw.setAdapter(mKWAdapter);
            mAdapter = new KgMusicAdapter(this, getContext());
            mAdapter.setList(mKGMusiclist);
            mBinding.rvKg.setAdapter(mAdapter);
            mjucdAdapter = new JucMusicAdapter(this, getContext());
            mjucdAdapter.setList(mJucMusiclist);
            mBinding.rvJuc.setAdapter(mjucdAdapter);
            mBinding.rvJuc.addOnScrollListener(new RecyclerView.OnScrollListener() {

                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    // A bottom scroll continues with the stored getYoutubeMusic object. The
                    // spinner stays visible until the task's UI runnable hides it, and only then
                    // can a new scroll trigger another fetch.
                    if (!recyclerView.canScrollVertically(1) && mBinding.pbJucBottomLoading.getVisibility() != View.VISIBLE) {
                        mBinding.pbJucBottomLoading.setVisibility(View.VISIBLE);
                        mBinding.pbJucBottomLoading.postDelayed(new Runnable() {

                            public void run() {
                                // Before the first startSearch there is no search object, so
                                // nothing is fetched and the bottom spinner stays visible.
                                if (getYoutubeMusic != null) {
                                    new GetJucMusic(getYoutubeMusic).executeInParallel();
                                }
                            }
                        }, 800);
                    }
                }
            });
            mBinding.rvKg.addOnScrollListener(new RecyclerView.OnScrollListener() {

                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    // Same bottom-scroll rule as the Juc list, continuing getKgVideos.
                    if (!recyclerView.canScrollVertically(1) && mBinding.pbKgBottomLoading.getVisibility() != View.VISIBLE) {
                        mBinding.pbKgBottomLoading.setVisibility(View.VISIBLE);
                        mBinding.pbKgBottomLoading.postDelayed(new Runnable() {

                            public void run() {
                                if (getKgVideos != null) {
                                    new GetKgMusic(getKgVideos).executeInParallel();
                                }
                            }
                        }, 800);
                    }
                }
            });
            mBinding.rvYoutube.addOnScrollListener(new RecyclerView.OnScrollListener() {

                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    // Same bottom-scroll rule, continuing getYouTubeVideos.
                    if (!recyclerView.canScrollVertically(1) && mBinding.pbYoutubeBottomLoading.getVisibility() != View.VISIBLE) {
                        mBinding.pbYoutubeBottomLoading.setVisibility(View.VISIBLE);
                        mBinding.pbYoutubeBottomLoading.postDelayed(new Runnable() {

                            public void run() {
                                if (getYouTubeVideos != null) {
                                    new GetYoutubeMusic(getYouTubeVideos).executeInParallel();
                                }
                            }
                        }, 800);
                    }
                }
            });
            mBinding.rvKw.addOnScrollListener(new RecyclerView.OnScrollListener() {

                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    // Same bottom-scroll rule. KW paging works through the page_KW offset and a
                    // fresh request rather than a stored object.
                    if (!recyclerView.canScrollVertically(1) && mBinding.pbKwBottomLoading.getVisibility() != View.VISIBLE) {
                        mBinding.pbKwBottomLoading.setVisibility(View.VISIBLE);
                        mBinding.pbKwBottomLoading.postDelayed(new Runnable() {

                            public void run() {

                                page_KW += 30;
                                getKWMusicList();
                            }
                        }, 800);
                    }
                }
            });
        }
        // The YouTube tab is only kept when tube download is enabled and a SIM is ready
        if (!K_App.getFreeMusic().tubeDownload || !(((TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE)).getSimState() == TelephonyManager.SIM_STATE_READY)) {
            // Takes out both the YouTube page and the tab at index 3, so the layout's tab order
            // must keep the YouTube tab in that position.
            mBinding.viewPager.removeView(mBinding.pagerYoutube);
            mBinding.tabLayout.removeTabAt(3);
        }
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        // Unregisters the badge receiver added in onCreateView; the null check covers a view that
        // was never created.
        super.onDestroyView();
        if (statusChangedReceiver != null) {
            getContext().unregisterReceiver(statusChangedReceiver);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {

        // Only request code 1949 is handled here. A grant starts the same download as download(),
        // without closing the dialog; a denial or an empty result shows a toast.
        if (i == 1949) {
            if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                new Downloader().setContex(getContext()).setDownloadUrl(currentMusic.getUrl()).setTitle(currentMusic.getTitle()).download();
                return;
            }
            ToastUtils.show("For download music,please give us storage permission");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Sets the view model's tab/page and asset-path state when the view is created.
        mSearchViewModel.initTabAndPage.set(true);
        mSearchViewModel.pageAssetPath.set("summary.html");
        searchView = view.findViewById(R.id.search_view);
        // Expands the search view so its text field shows at once.
        searchView.onActionViewExpanded();
        searchView.setQueryHint("Search Music");
        // The query text and submit listeners are attached only further down, so this setQuery
        // starts no search and opens no overlay. The explicit startSearch below runs the first
        // search when a key was passed in.
        searchView.setQuery(searchKey, true);
        if (!searchKey.isEmpty()) {
            searchView.clearFocus();
            startSearch(searchKey);
        }
        // Focusing the box reopens the overlay with whatever suggestions it last held.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) {
                    viewSuggestion.setVisibility(View.VISIBLE);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            public boolean onQueryTextChange(String str) {

                // Every text change shows the overlay and clears isSelect, so results for the new
                // text can fill it.
                SearchFragment.this.viewSuggestion.setVisibility(View.VISIBLE);
                // A new text ends the last selection, so its suggestions show again.
                isSelect = false;
                latestQuery = str;
                // Drops a lookup that was queued but has not run yet. Lookups are posted without
                // delay, so only one still waiting in the main queue is cancelled.
                if (pendingDebounce != null) {
                    main.removeCallbacks(pendingDebounce);
                }
                // Empty text queues no lookup, so the overlay keeps the previous suggestions.
                if (!TextUtils.isEmpty(str)) {
                    pendingDebounce = () -> new GetSuggestions(str).executeInParallel();
                    main.post(pendingDebounce);
                }
                return true;
            }

            // Submitting hides the overlay and marks the query as chosen before the search starts,
            // so suggestions still in flight are dropped.
            public boolean onQueryTextSubmit(String str) {
                isSelect = true;
                viewSuggestion.setVisibility(View.GONE);
                startSearch(str);
                return true;
            }
        });
    }

    /**
     * All four download callbacks are empty, so a download started from this screen reports
     * nothing back to it.
     */
    public class Downloader extends K_MusicDownloader {

        @Override
        public void onDownloadComplete(String str) {
        }

        @Override
        public void onDownloading(int i, int i2) {
        }

        @Override
        public void onDownloadError() {
        }

        @Override
        public void onFileDownloadStarted() {
        }
    }

    /**
     * Updates the download badge from broadcasts that carry a count. It touches mBinding, so it
     * must only receive while the view exists, which register and unregister in the view lifecycle
     * ensure.
     */
    public class StatusChangedReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {

            // A missing extra reads as 0, which restores the plain icon.
            int intExtra = intent.getIntExtra("number", 0);
            if (intExtra > 0) {
                mBinding.icDownload.setImageBitmap(BitmapUtil.generatorNumIcon3(getContext(), BitmapFactory.decodeResource(getResources(), R.drawable.k_ic_download_search), intExtra + ""));
                return;
            }
            mBinding.icDownload.setImageResource(R.drawable.k_ic_download_search);
        }
    }

    /**
     * Passed to the layout binding as its click handler and gives the layout access to this
     * fragment.
     */
    public class ClickProxy {
        public final SearchFragment fragment = SearchFragment.this;
    }

    // Swallows the IndexOutOfBoundsException RecyclerView can throw when the data changes during layout
    public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

        @Override
        public final boolean supportsPredictiveItemAnimations() {
            return false;
        }

        public RecyclerViewNoBugLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                // The catch only logs the exception, so one layout pass can end with an incomplete
                // view; the next pass lays the list out again.
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches suggestions for one query string on a background thread. onPostExecute decides
     * whether they are still wanted.
     */
    public class GetSuggestions extends K_AsyncTaskParallel {
        public final String query;

        public GetSuggestions(String query) {
            this.query = query;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            try {
                synchronized (historys) {
                    // Clears the old suggestions under the lock before the fetch, so a later
                    // result refills an empty list.
                    historys.clear();
                }
                // Any failure yields an empty list, so onPostExecute always
                // receives a list.
                return K_NewPipeService.get().streamingService.getSuggestionExtractor().suggestionList(query);
            } catch (Exception unused) {
                return Collections.emptyList();
            }
        }

        @Override
        public final void onPostExecute(Object obj) {
            // The cast holds because doInBackground returns either the extractor's list or an
            // empty list.
            List<String> list = (List) obj;
            // After a selection or submit, results only clear and hide the overlay until the
            // query text changes.
            if (isSelect) {
                searchHistoryAdapter.submitData(Collections.emptyList());
                searchHistoryAdapter.notifyDataSetChanged();
                viewSuggestion.setVisibility(View.GONE);
                return;
            }
            // Ignore results for a query that is no longer the latest
            if (!TextUtils.equals(query, latestQuery)) {
                return;
            }
            // Stops any fling before the data is replaced, so the list does not keep scrolling
            // over rows that are being swapped.
            rvSearchHistory.stopScroll();
            synchronized (historys) {
                historys.clear();
                historys.addAll(list);
                searchHistoryAdapter.submitData(list);
                // Shows the overlay only when at least one suggestion came back; an empty result
                // hides it.
                int i = View.GONE;
                View view = viewSuggestion;
                if (!historys.isEmpty()) {
                    i = View.VISIBLE;
                }
                view.setVisibility(i);
            }
        }
    }

    /**
     * Loads the next page from getKgVideos into mKGMusiclist, which backs mAdapter. The
     * first call runs from startSearch and later ones from the list's bottom scroll.
     */
    public class GetKgMusic extends K_AsyncTaskParallel {
        public final K_GetYouTubeVideos getYouTubeVideo1;

        public GetKgMusic(K_NewPipeVideoBySearch getMusic) {
            this.getYouTubeVideo1 = getMusic;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // A task cancelled before it starts returns at once and touches no list or view.
            if (isCancelled()) {
                return null;
            }
            // Each task reads one batch from the shared search object, and bottom scrolls reuse
            // that same object for the following batches.
            List nextVideos = getYouTubeVideo1.getNextVideos();
            // Collected here and added to the list on the main thread, where the adapter reads it.
            final ArrayList found = new ArrayList();
            // When the search key itself fails isHideSong, no items are built; the UI runnable
            // below still runs, adds nothing and may show the empty view.
            if (Constants.isHideSong(searchKey)) {
                for (int i = 0; i < nextVideos.size(); i++) {
                    K_Music k_music = (K_Music) nextVideos.get(i);
                    K_TestAlbum.TestMusic testMusic = new K_TestAlbum.TestMusic();
                    K_TestAlbum.TestArtist testArtist = new K_TestAlbum.TestArtist();
                    testArtist.setName(k_music.getArtist());
                    testMusic.setArtist(testArtist);
                    testMusic.setTitle(k_music.getTitle());
                    testMusic.setCoverImg(k_music.getImageUrl());
                    testMusic.setMusicId(k_music.getId());
                    testMusic.setType(BaseMusicItem.Type.YOUTUBE);
                    // An item is kept only when both its title and its artist pass the Constants
                    // checks.
                    if (Constants.isHideSong(k_music.getTitle())) {
                        if (Constants.isHideSinger(k_music.getArtist()))
                            found.add(testMusic);
                    }
                }
            } else {
                try {
                    // getActivity() is null once the fragment is detached, and the resulting
                    // exception is caught, so no UI update happens.
                    getActivity().runOnUiThread(new Runnable() {

                        public void run() {
                            mBinding.pbKgBottomLoading.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception unused) {
                }
            }
            try {
                getActivity().runOnUiThread(new Runnable() {

                    public void run() {

                        // Appends on the main thread, then hides both spinners. The empty view is
                        // checked after the append, so it appears only when the list is still
                        // empty.
                        mKGMusiclist.addAll(found);
                        mBinding.pbKgLoading.setVisibility(View.GONE);
                        mBinding.pbKgBottomLoading.setVisibility(View.GONE);
                        if (mAdapter.getItemCount() < 1) {
                            mBinding.noMusicKg.setVisibility(View.VISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception unused2) {
                // Runs only if posting the first runnable threw, and tries to show the empty state
                // instead.
                try {
                    getActivity().runOnUiThread(new Runnable() {

                        public void run() {

                            mBinding.pbKgLoading.setVisibility(View.GONE);
                            mBinding.pbKgBottomLoading.setVisibility(View.GONE);
                            mBinding.noMusicKg.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception unused3) {
                }
            }
            return nextVideos;
        }

        @Override
        public final void onPostExecute(Object obj) {
        }

        @Override
        public final void onCancelled() {
        }
    }

    /**
     * Same flow as GetKgMusic, but feeds mYoutubeMusiclist and the YouTube tab's views.
     */
    public class GetYoutubeMusic extends K_AsyncTaskParallel {
        public final K_GetYouTubeVideos getYouTubeVideo;

        public GetYoutubeMusic(K_NewPipeVideoBySearch getYouTubeVideo) {
            this.getYouTubeVideo = getYouTubeVideo;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // Same early return as GetKgMusic for a task cancelled before it runs.
            if (isCancelled()) {
                return null;
            }
            List nextVideos = getYouTubeVideo.getNextVideos();
            final ArrayList found = new ArrayList();
            // Same filtering as GetKgMusic: the search key is checked first, then each item's
            // title and artist.
            if (Constants.isHideSong(searchKey)) {
                for (int i = 0; i < nextVideos.size(); i++) {
                    K_Music k_music = (K_Music) nextVideos.get(i);
                    K_TestAlbum.TestMusic testMusic = new K_TestAlbum.TestMusic();
                    K_TestAlbum.TestArtist testArtist = new K_TestAlbum.TestArtist();
                    testArtist.setName(k_music.getArtist());
                    testMusic.setArtist(testArtist);
                    testMusic.setTitle(k_music.getTitle());
                    testMusic.setCoverImg(k_music.getImageUrl());
                    testMusic.setMusicId(k_music.getId());
                    testMusic.setType(BaseMusicItem.Type.YOUTUBE);
                    if (Constants.isHideSong(k_music.getTitle())) {
                        if (Constants.isHideSinger(k_music.getArtist()))
                            found.add(testMusic);
                    }
                }
            } else {
                try {
                    getActivity().runOnUiThread(new Runnable() {

                        public void run() {

                            mBinding.pbYoutubeBottomLoading.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception unused) {
                }
            }
            try {
                // Appends to the YouTube list and hides the YouTube spinners, with the same empty
                // check after the append.
                getActivity().runOnUiThread(new Runnable() {

                    public void run() {
                        mYoutubeMusiclist.addAll(found);
                        mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                        mBinding.pbYoutubeBottomLoading.setVisibility(View.GONE);
                        if (mYoutubeAdapter.getItemCount() < 1) {
                            mBinding.noMusicYt.setVisibility(View.VISIBLE);
                        }
                        mYoutubeAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception unused2) {
                try {
                    getActivity().runOnUiThread(new Runnable() {

                        public void run() {
                            mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                            mBinding.pbYoutubeBottomLoading.setVisibility(View.GONE);
                            mBinding.noMusicYt.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception unused3) {
                }
            }
            return nextVideos;
        }

        @Override
        public final void onPostExecute(Object obj) {
        }

        @Override
        public final void onCancelled() {
        }
    }

    /**
     * Same flow as GetKgMusic, but reads from a YoutubeMusicBySearch and feeds
     * mJucMusiclist.
     */
    public class GetJucMusic extends K_AsyncTaskParallel {
        public final K_GetYouTubeVideos getMusic1;

        public GetJucMusic(YoutubeMusicBySearch getMusic) {
            this.getMusic1 = getMusic;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // Same early return for a task cancelled before it runs.
            if (isCancelled()) {
                return null;
            }
            List nextVideos = getMusic1.getNextVideos();
            final ArrayList found = new ArrayList();
            // Same key, title and artist filtering as the other two paged tasks.
            if (Constants.isHideSong(searchKey)) {
                for (int i = 0; i < nextVideos.size(); i++) {
                    K_Music k_music = (K_Music) nextVideos.get(i);
                    K_TestAlbum.TestMusic testMusic = new K_TestAlbum.TestMusic();
                    K_TestAlbum.TestArtist testArtist = new K_TestAlbum.TestArtist();
                    testArtist.setName(k_music.getArtist());
                    testMusic.setArtist(testArtist);
                    testMusic.setTitle(k_music.getTitle());
                    testMusic.setCoverImg(k_music.getImageUrl());
                    testMusic.setMusicId(k_music.getId());
                    testMusic.setType(BaseMusicItem.Type.YOUTUBE);
                    if (Constants.isHideSong(k_music.getTitle())) {
                        if (Constants.isHideSinger(k_music.getArtist()))
                        found.add(testMusic);
                    }
                }
            } else {
                try {
                    getActivity().runOnUiThread(new Runnable() {

                        public void run() {

                            mBinding.pbJucBottomLoading.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception unused) {
                }
            }
            try {
                // Appends to the Juc list and updates the Juc spinners and empty view.
                getActivity().runOnUiThread(new Runnable() {

                    public void run() {
                        mJucMusiclist.addAll(found);
                        mBinding.pbJucLoading.setVisibility(View.GONE);
                        mBinding.pbJucBottomLoading.setVisibility(View.GONE);
                        if (mjucdAdapter.getItemCount() < 1) {
                            mBinding.noMusicJuc.setVisibility(View.VISIBLE);
                        }
                        mjucdAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception unused2) {
                try {
                    getActivity().runOnUiThread(new Runnable() {

                        public void run() {
                            mBinding.pbJucLoading.setVisibility(View.GONE);
                            mBinding.pbJucBottomLoading.setVisibility(View.GONE);
                            mBinding.noMusicJuc.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception unused3) {
                }
            }
            return nextVideos;
        }

        @Override
        public final void onPostExecute(Object obj) {
        }

        @Override
        public final void onCancelled() {
        }
    }

    /**
     * Starts a new search on every source for str. It must run on the main thread after
     * onCreateView, because it clears the shared lists and notifies the adapters directly.
     */
    public final void startSearch(final String str) {
        searchKey = str;
        // Both page counters go back to the first page, so the KW offset starts at 0 and
        // getJMDMusic builds a new first-page URL.
        page_KW = 0;
        page_jmd = 0;
        // In JMD mode only the JMD list is cleared and fetched, matching the adapters onCreateView
        // created for that mode.
        if (Constants.isShowJmd(getContext())) {
            mJMDMusiclist.clear();
            mjmdAdapter.notifyDataSetChanged();
            getJMDMusic(str);
            return;
        }
        // Every list is cleared and its adapter notified before new requests start, so results
        // from the previous query do not mix with the new ones.
        mKGMusiclist.clear();
        mVKMusiclist.clear();
        mYoutubeMusiclist.clear();
        mKWMusiclist.clear();
        mJucMusiclist.clear();
        mAdapter.notifyDataSetChanged();
        mjucdAdapter.notifyDataSetChanged();
        mYoutubeAdapter.notifyDataSetChanged();
        mKWAdapter.notifyDataSetChanged();
        // A new adapter is made with the query for each search.
        mvkAdapter = new VkMusicAdapter(this, getContext(), str);
        // The query is URI-encoded into the page path, and VkSearchCallback handles the response.
        String str2 = "https://rilds.com/song/3204837631-" + Uri.encode(str) + "/";
        mBinding.pbSearchLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicVk.setVisibility(View.GONE);
        Constants.getOkhttpClient().newCall(new Request.Builder()
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0.0.0 Safari/537.36 Edg/131.0.0.0")
                .url(str2)
                .build()).enqueue(new VkSearchCallback(this));
        mBinding.pbYoutubeLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicYt.setVisibility(View.GONE);
        try {
            // YouTube and KG each get their own search object for the same query, so their paging
            // runs independently.
            getYouTubeVideos = new K_NewPipeVideoBySearch();
            if (str != null) {
                getYouTubeVideos.query = str;
            }
            new GetYoutubeMusic(getYouTubeVideos).executeInParallel();
        } catch (Exception unused) {
            try {
                // If creating or starting the task throws, the YouTube spinners give way to its
                // empty view.
                getActivity().runOnUiThread(new Runnable() {

                    public void run() {
                        mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                        mBinding.pbYoutubeBottomLoading.setVisibility(View.GONE);
                        mBinding.noMusicYt.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception unused2) {
            }
        }
        // The KW search uses searchKey, set above, and the page_KW offset reset above.
        getKWMusicList();
        mBinding.pbKgLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicKg.setVisibility(View.GONE);
        try {
            getKgVideos = new K_NewPipeVideoBySearch();
            if (str != null) {
                getKgVideos.query = str;
            }
            new GetKgMusic(getKgVideos).executeInParallel();
        } catch (Exception unused) {
            try {
                getActivity().runOnUiThread(new Runnable() {

                    public void run() {
                        mBinding.pbKgLoading.setVisibility(View.GONE);
                        mBinding.pbKgBottomLoading.setVisibility(View.GONE);
                        mBinding.noMusicKg.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception unused2) {
            }
        }
        mBinding.pbJucLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicJuc.setVisibility(View.GONE);
        try {
            // The Juc source uses a different search class, stored so bottom scrolls can continue
            // it.
            getYoutubeMusic = new YoutubeMusicBySearch();
            if (searchKey != null) {
                getYoutubeMusic.query = searchKey;
            }
            new GetJucMusic(getYoutubeMusic).executeInParallel();
        } catch (Exception unused) {
            try {
                getActivity().runOnUiThread(new Runnable() {

                    public void run() {
                        mBinding.pbJucLoading.setVisibility(View.GONE);
                        mBinding.pbJucBottomLoading.setVisibility(View.GONE);
                        mBinding.noMusicJuc.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * 0 marks the first JMD page; startSearch resets it and each bottom scroll of the JMD list
     * increments it.
     */
    public int page_jmd = 0;
    /**
     * Holds the URL of the next JMD request. getJMDMusic builds it for the first page and each
     * response replaces it with the API's next link.
     */
    public String jmdUrl = "";

    /**
     * Loads one JMD page from jmdUrl and appends the parsed tracks to mJMDMusiclist on the main
     * thread.
     */
    public final void getJMDMusic(String str) {
        if (page_jmd == 0) {
            Random random = new Random();
            String[] ids = Constants.JMD_IDS;
            // The first page picks a random client id from Constants.JMD_IDS and asks for 20
            // tracks sorted by total downloads, with the query URI-encoded as the name search.
            jmdUrl = "https://api.jamendo.com/v3.0/tracks/?client_id=" + ids[random.nextInt(ids.length)] + "&format=json&limit=20&order=downloads_total&include=stats&imagesize=200&groupby=artist_id&namesearch=" + Uri.encode(str);
        }

        mBinding.pbJmdLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicJmd.setVisibility(View.GONE);
        Constants.getOkhttpClient().newCall(new Request.Builder().url(jmdUrl).build()).enqueue(new Callback() {

            // A network failure hides both JMD spinners and shows the empty view; earlier pages
            // stay in the list.
            public void onFailure(Call call, IOException e) {

                main.post(new Runnable() {

                    public void run() {
                        mBinding.pbJmdLoading.setVisibility(View.GONE);
                        mBinding.pbJmdBottomLoading.setVisibility(View.GONE);
                        mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                    }
                });
            }

            public void onResponse(Call call, final Response response) {

                // The bottom spinner is hidden on any response, before parsing succeeds or fails.
                // main posts to the UI thread even after the fragment is detached.
                main.post(new Runnable() {

                    public void run() {
                        mBinding.pbJmdBottomLoading.setVisibility(View.GONE);
                    }
                });
                try {
                    // A body that is not JSON, or lacks results or headers, throws JSONException
                    // and leads to the empty view below.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    JSONArray jsonArray = jsonObject.getJSONArray("results");
                    final JSONObject jSONObject = jsonObject.getJSONObject("headers");
                    // The next page is fetched from the URL the API reports
                    jmdUrl = jSONObject.optString("next", jmdUrl);
                    // Collected here and added to the list on the main thread, where the adapter
                    // reads it.
                    final ArrayList found = new ArrayList();
                    // Each track needs every field read here, because getString throws on a
                    // missing key, which drops the whole page.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jSONObject2 = jsonArray.getJSONObject(i);
                        String string = jSONObject2.getString("name");
                        String string2 = jSONObject2.getString(Constants.COVER);
                        String string3 = jSONObject2.getString("artist_name");
                        String string4 = jSONObject2.getString("album_name");
                        String string5 = jSONObject2.getString("id");
                        K_TestAlbum.TestMusic s = new K_TestAlbum.TestMusic();
                        K_TestAlbum.TestArtist testArtist = new K_TestAlbum.TestArtist();
                        testArtist.setName(string3);
                        s.setArtist(testArtist);
                        s.setTitle(string);
                        s.setCoverImg(string2);
                        s.setAlbum(string4);
                        s.setMusicId(string5);
                        // The audio URL is stored as the item's url, which download() later reads
                        // from currentMusic.
                        s.setUrl(jSONObject2.getString("audio"));
                        // A track is kept only when its name and its artist both pass the
                        // Constants checks.
                        if (Constants.isHideSong(string)) {
                            if (Constants.isHideSinger(string3))
                                found.add(s);
                        }
                    }
                    main.post(new Runnable() {

                        public void run() {
                            mJMDMusiclist.addAll(found);
                            mBinding.pbJmdLoading.setVisibility(View.GONE);
                            // The empty view shows only when the whole list is still empty after
                            // this page, so a filtered-out page after earlier results changes
                            // nothing on screen.
                            if (!mJMDMusiclist.isEmpty()) {
                                mjmdAdapter.notifyDataSetChanged();
                                return;
                            }
                            mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (IOException unused) {
                    // Reading the response body failed, so the JMD spinners give way to the empty
                    // view.
                    main.post(new Runnable() {

                        public void run() {
                            mBinding.pbJmdLoading.setVisibility(View.GONE);
                            mBinding.pbJmdBottomLoading.setVisibility(View.GONE);
                            mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    main.post(new Runnable() {

                        public void run() {
                            mBinding.pbJmdLoading.setVisibility(View.GONE);
                            mBinding.pbJmdBottomLoading.setVisibility(View.GONE);
                            mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }
}
