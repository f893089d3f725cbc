/*
 * Shows a home screen whose tags are song titles fetched from a web chart page, and whose clicks
 * lead to the search screen. When the view is created, an OkHttp call downloads the page in the
 * background, then the parsing and building of tags run on the UI thread. The titles are kept in
 * mLabels, and each tag stores its index into that list. A click on a tag reads its title back
 * through that index and passes it to the search screen. The search and drawer actions reach the
 * layout through ClickProxy.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.free.music.downloader.eron.R;
import com.kunminx.musipro34.K_MainSignalObserver;
import com.kunminx.musipro34.databinding.FragmentMainBinding;
import com.kunminx.musipro34.k_bridge.k_request.K_MusicRequestViewModel;
import com.kunminx.musipro34.k_bridge.k_state.K_MainViewModel;
import com.kunminx.musipro34.k_ui.k_base.K_BaseFragment;
import com.kunminx.musipro34.k_ui.k_helper.K_DrawerCoordinateHelper;
import com.kunminx.musipro34.k_util.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

public class MainFragment extends K_BaseFragment {

    /**
     * Titles parsed from the last chart response, in chart order. Each tag's view tag is an index
     * into this list, so the list must stay the same while those tags are on screen.
     */
    public final ArrayList mLabels = new ArrayList();
    public FragmentMainBinding mBinding;

    /**
     * Set on the layout binding so that layout click expressions call these methods.
     */
    public class ClickProxy {
        public final void search() {
            try {
                // Navigation errors, such as a destination not reachable from the current one, are
                // printed and ignored.
                NavHostFragment.findNavController(MainFragment.this).navigate(R.id.action_mainFragment_to_searchFragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public final void openOrCloseDrawer() {
            // Posts true to the shared drawer signal, which the observer registered in
            // onViewCreated receives.
            K_DrawerCoordinateHelper.sHelper.openDrawer.setValue(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gets both view models scoped to this fragment so they exist for its lifetime; the
        // returned instances are not kept here.
        ViewModelProviders.of(this).get(K_MainViewModel.class);
        ViewModelProviders.of(this).get(K_MusicRequestViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        // Binds the inflated view in place, so the binding's root is the view returned below.
        mBinding = DataBindingUtil.bind(v);
        mBinding.setClick(new ClickProxy());
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Request request = new Request.Builder().url("https://www.billboard.com/charts/hot-100").build();
        Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
            // On a network failure nothing happens, so no tags are shown.
            public void onFailure(Call call, IOException iOException) {
            }

            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's background thread, before switching threads;
                // only parsing and view work run on the UI thread.
                String body = response.body().string();
                try {
                    // If the fragment has no activity by now, the resulting exception is caught
                    // below and no tags appear.
                    MainFragment.this.getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            // Take the song titles from the chart rows and show them as tags
                            Elements select = Parser.parse(body, "").select("div.chart-results-list div.o-chart-results-list-row-container");
                            // Clearing first makes each response replace the titles, not add to
                            // them.
                            MainFragment.this.mLabels.clear();
                            if (select != null && select.size() > 0) {
                                for (int i = 0; i < select.size(); i++) {
                                    // Only the first 26 chart rows become tags. Later rows are
                                    // skipped, and rows whose title matches the filter below drop
                                    // out, so there may be fewer than 26 tags.
                                    // A row without the title's list item or heading is skipped.
                                    if (i < 26) try {
                                        // Takes the fourth list item of the row (index 3), then
                                        // the first nested list item and its first h3, and uses
                                        // its trimmed text. A missing element throws and the row
                                        // is skipped by the catch.
                                        String trim = select.get(i).select("ul.o-chart-results-list-row li").get(3).select("ul li").get(0).select("h3").first().text().trim();
                                        // Titles that contain the filtered word in any letter case
                                        // are left out.
                                        if (!trim.toLowerCase().contains("shit")) {
                                            MainFragment.this.mLabels.add(trim);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                                ArrayList labels = MainFragment.this.mLabels;
                                // One params instance is shared by every tag, with margins given in pixels.
                                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(30, 30, 10, 10);
                                // Stops early if the fragment loses its context partway through,
                                // since each tag needs one to be created.
                                for (int i2 = 0; i2 < labels.size() && MainFragment.this.getContext() != null; i2++) {
                                    final TextView textView = new TextView(MainFragment.this.getContext());
                                    // The tag is the title's index in mLabels, which the click
                                    // handler uses to read the title back.
                                    textView.setTag(i2);
                                    textView.setTextSize(15.0f);
                                    textView.setText((CharSequence) labels.get(i2));
                                    textView.setPadding(24, 11, 24, 11);
                                    textView.setTextColor(Color.WHITE);
                                    textView.setBackgroundResource(R.drawable.k_shape_selecter);
                                    // The selector's current-state drawable is recoloured, so only
                                    // the shape shown in the present state gets the random colour.
                                    // mutate() keeps the colour to this tag's own copy.
                                    Drawable current = ((StateListDrawable) textView.getBackground().mutate()).getCurrent();
                                    if (current instanceof GradientDrawable) {
                                        GradientDrawable gradientDrawable = (GradientDrawable) current;
                                        Context context = MainFragment.this.getContext();
                                        ArrayList arrayList = new ArrayList(Arrays.asList(context.getResources().getStringArray(R.array.colors)));
                                        // Picks one entry at random from the colors string array
                                        // and parses it as a colour, so each tag can differ in
                                        // colour.
                                        int parseColor = Color.parseColor((String) arrayList.get(new Random().nextInt(arrayList.size())));
                                        // Stroke and fill share the colour, so the 1px border does
                                        // not show as a separate edge.
                                        gradientDrawable.setStroke(1, parseColor);
                                        gradientDrawable.setColor(parseColor);
                                    }
                                    ViewGroup flowLayout = MainFragment.this.mBinding.flowLayout;
                                    // A tag is created but not added if the binding has no flow
                                    // layout.
                                    if (flowLayout != null) {
                                        flowLayout.addView(textView, layoutParams);
                                    }
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View view) {
                                            Bundle bundle = new Bundle();
                                            MainFragment mainFragment = MainFragment.this;
                                            // Passes the title under the key SEARCHKEY, for the
                                            // search screen to read.
                                            bundle.putString("SEARCHKEY", (String) mainFragment.mLabels.get(((Integer) textView.getTag()).intValue()));
                                            try {
                                                // Navigation errors, for example from a second quick
                                                // tap after leaving this screen, are ignored.
                                                NavHostFragment.findNavController(mainFragment).navigate(R.id.action_mainFragment_to_searchFragment, bundle);
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
        // The observer follows this fragment's lifecycle, so it gets the drawer signal only while
        // the fragment is started.
        K_DrawerCoordinateHelper.sHelper.openDrawer.observe(this, new K_MainSignalObserver(this, 3));
    }

}
