/*
 * Builds the navigation drawer: a list of Download, Share and, unless Constants.isShowJmd returns
 * true, Version Pro rows, shown through LibraryAdapter. A broadcast receiver, registered while the
 * view exists, rebuilds the same rows with a ReceiverLibraryAdapter so the Download row can show
 * the count carried by the broadcast. The row order here fixes which action ItemClickListener runs
 * for each adapter position. Eight quick taps on the header set Constants.isShowYT.
 */
package com.kunminx.musipro34.k_ui.k_page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.free.music.downloader.eron.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.musipro34.databinding.FragmentDrawerBinding;
import com.kunminx.musipro34.k_bridge.k_request.K_InfoRequestViewModel;
import com.kunminx.musipro34.k_bridge.k_state.K_DrawerViewModel;
import com.kunminx.musipro34.k_data.k_bean.K_LibraryInfo;
import com.kunminx.musipro34.k_data.k_usecase.K_TestUseCase;
import com.kunminx.musipro34.k_ui.k_base.K_BaseFragment;
import com.kunminx.musipro34.k_util.Constants;
import com.kunminx.musipro34.k_util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This page displays the download status of the Drawer
 */
public class DrawerFragment extends K_BaseFragment {
    /**
     * Set in onCreateView and read by the receiver to swap adapters on the same list.
     */
    public FragmentDrawerBinding mBinding;
    public K_InfoRequestViewModel mInfoRequestViewModel;
    public StatusChangedReceiver statusChangedReceiver;
    /**
     * Starts as a LibraryAdapter and is replaced by a ReceiverLibraryAdapter on each broadcast.
     */
    public SimpleBaseBindingAdapter mAdapter;

    /**
     * Window in milliseconds within which all index taps must fall.
     */
    public final int time = 1000;
    public final int index = 8;//Set Click Numbers
    /**
     * Holds the uptime of the last index header taps, oldest first; zeros until that many taps
     * have been made.
     */
    public long[] hits = new long[index];//Record the click time

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //request
        mInfoRequestViewModel = ViewModelProviders.of(this).get(K_InfoRequestViewModel.class);
        //UI内容改变
        ViewModelProviders.of(this).get(K_DrawerViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawer, container, false);
        mBinding = FragmentDrawerBinding.bind(view);

        statusChangedReceiver = new StatusChangedReceiver();
        IntentFilter intentFilter = new IntentFilter("MusicDownloader.ACTION_DOWNLOAD");
        // Registered here and unregistered in onDestroyView, so the receiver lives only as long as
        // the view.
        ContextCompat.registerReceiver(getContext(),statusChangedReceiver, intentFilter,ContextCompat.RECEIVER_EXPORTED);

        mBinding.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //每次点击时，数组向左移动一位，末位赋值为当前时间.SystemClock.uptimeMillis()  当前开机的毫秒数
                System.arraycopy(hits, 1, hits, 0, hits.length - 1);
                // Example: taps at uptimes 0, 100, …, 700 leave hits[0] = 0, and 0 >= 700 - 1000
                // passes, so eight taps within one second trigger.
                hits[hits.length - 1] = SystemClock.uptimeMillis();
                if (hits[0] >= (SystemClock.uptimeMillis() - time)) {
                    // Clearing the history makes the next trigger need eight fresh taps.
                    hits = new long[index];
                    Constants.isShowYT=true;
                    ToastUtils.show("show");
                }
            }
        });
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before onCreateView registered the receiver.
        if (statusChangedReceiver != null)
            getContext().unregisterReceiver(statusChangedReceiver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //让 ViewModel 拥有 View 的生命周期感应
        if (mInfoRequestViewModel.mTestUseCase == null) {
            // The use case is created once and kept in the view model, so a recreated view reuses
            // it.
            mInfoRequestViewModel.mTestUseCase = new K_TestUseCase();
        }
        getLifecycle().addObserver(mInfoRequestViewModel.mTestUseCase);

        mAdapter = new LibraryAdapter(this, this.getContext());
        List<K_LibraryInfo> mLibraryInfos = new ArrayList<>();
        K_LibraryInfo save = new K_LibraryInfo("Download", R.drawable.k_download_ico);
        K_LibraryInfo share = new K_LibraryInfo("Share", R.drawable.k_share_icon);
        K_LibraryInfo proVersion = new K_LibraryInfo("Version Pro", R.drawable.nav_vip);

        // Position 0 is Download, 1 is Share and 2 is Version Pro; ItemClickListener switches on
        // these positions, so reordering changes what each row does.
        mLibraryInfos.add(save);
        mLibraryInfos.add(share);
        // When isShowJmd is true only two rows exist and position 2 never occurs.
        if (!Constants.isShowJmd(getContext())) {
            mLibraryInfos.add(proVersion);
        }
        mAdapter.mList = mLibraryInfos;
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    public  class StatusChangedReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, which shows the plain Download icon.
            int number = intent.getIntExtra("number", 0);

            // The decoded icon is the base bitmap the adapter draws the count onto.
            Bitmap mSearch = BitmapFactory.decodeResource(getResources(),R.drawable.k_download_ico);
            // Here this is the receiver, which the new adapter keeps so clicks and binding can
            // reach the fragment through getFragment.
            mAdapter = new ReceiverLibraryAdapter(this, getContext(), number, mSearch);
            // Rebuilds the same rows in the same order as onViewCreated so the click positions
            // still line up.
            List<K_LibraryInfo> mLibraryInfos = new ArrayList<>();
            K_LibraryInfo save = new K_LibraryInfo("Download", R.drawable.k_download_ico);
            K_LibraryInfo share = new K_LibraryInfo("Share", R.drawable.k_share_icon);
            K_LibraryInfo proVersion = new K_LibraryInfo("Version Pro", R.drawable.nav_vip);

            mLibraryInfos.add(save);
            mLibraryInfos.add(share);
            if (!Constants.isShowJmd(getContext())) {
                mLibraryInfos.add(proVersion);
            }
            mAdapter.mList = mLibraryInfos;
            mBinding.rv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

        // The fragment that owns this receiver
        DrawerFragment getFragment() {
            // Gives adapters built from the receiver the enclosing fragment and its context.
            return DrawerFragment.this;
        }
    }

    public abstract class ClickProxy {

    }




}
